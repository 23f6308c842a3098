/*
 * Shows the overall condition option picked in a list dialog on the first page's overall button.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class OverallSelectListener implements DialogInterface.OnClickListener {
	final VehicleExistFirstPage page;
	private final String[] values;
	
	OverallSelectListener(VehicleExistFirstPage vehicleExistFirstPage,
			String[] vehOverall) {
		page = vehicleExistFirstPage;
		values = vehOverall;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// An index outside values is caught and only its stack trace printed, so the button keeps
		// its old text.
		try {
			page.vehicleOverallButton.setText(values[which]);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
