/*
 * Shows the battery option picked in a list dialog on the first page's battery button.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class BatterySelectListener implements DialogInterface.OnClickListener {
	final VehicleExistFirstPage page;
	private final String[] values;
	BatterySelectListener(VehicleExistFirstPage vehicleExistFirstPage, String[] vehBatte) {
		page = vehicleExistFirstPage;
		values = vehBatte;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// An index outside values is caught and only its stack trace printed, so the button keeps
		// its old text.
		try {
			page.vehicleBatteryButton.setText(values[which]);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
