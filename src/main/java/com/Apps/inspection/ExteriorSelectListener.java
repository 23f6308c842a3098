/*
 * Shows the exterior option picked in a list dialog on the first page's exterior button.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class ExteriorSelectListener implements DialogInterface.OnClickListener {
	final VehicleExistFirstPage page;
	private final String[] values;

	ExteriorSelectListener(VehicleExistFirstPage vehicleExistFirstPage,
			String[] vehExt) {
		page = vehicleExistFirstPage;
		values = vehExt;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// An index outside values is caught and only its stack trace printed, so the button keeps
		// its old text.
		try {
			page.vehicleExteriorButton.setText(values[which]);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
