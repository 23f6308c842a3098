/*
 * Shows the interior option picked in a list dialog on the first page's interior button.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class InteriorSelectListener implements DialogInterface.OnClickListener {
	final VehicleExistFirstPage page;
	private final String[] values;
	
	InteriorSelectListener(
			VehicleExistFirstPage vehicleExistFirstPage,
			String[] vehInt) {
		page = vehicleExistFirstPage;
		values = vehInt;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// An index outside values is caught and only its stack trace printed, so the button keeps
		// its old text.
		try {
			page.vehicleInteriorButton.setText(values[which]);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
