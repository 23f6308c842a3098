/*
 * Handles a dialog button by closing the dialog, setting the backtoqueue preference to false and
 * opening the queue report details from the first inspection page.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

import com.Apps.manager.ManagerProvider;

class BackToQueueListener implements DialogInterface.OnClickListener {
	final VehicleExistFirstPage page;
	BackToQueueListener(VehicleExistFirstPage vehicleExistFirstPage) {
		page = vehicleExistFirstPage;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		ManagerProvider.getInstance().getPreferencesManager().putBoolean("backtoqueue", false);
		ManagerProvider.getInstance().getNavigationManager().openQueueReportDetails(page, page);
	}
}
