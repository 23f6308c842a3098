/*
 * Shows the vehicle exists option picked in a list dialog on the first page's vehicle exists
 * button.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class VehicleExistSelectListener implements DialogInterface.OnClickListener {
	final VehicleExistFirstPage page;
	private final String[] values;
	
	VehicleExistSelectListener(VehicleExistFirstPage vehicleExistFirstPage, String[] vehExists) {
		page = vehicleExistFirstPage;
		values = vehExists;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// An index outside values is caught and only its stack trace printed, so the button keeps
		// its old text.
		try {
			page.vehicleExistButton.setText(values[which]);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
