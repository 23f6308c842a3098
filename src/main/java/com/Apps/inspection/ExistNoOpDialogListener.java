/*
 * Button handler for dialogs on VehicleExistFirstPage that takes no action when clicked.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class ExistNoOpDialogListener implements DialogInterface.OnClickListener {
	final VehicleExistFirstPage page;
	ExistNoOpDialogListener(VehicleExistFirstPage vehicleExistFirstPage) {
		page = vehicleExistFirstPage;
	}
	/**
	 * Does nothing on click, so any effect comes from the dialog itself.
	 */
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
	}
}
