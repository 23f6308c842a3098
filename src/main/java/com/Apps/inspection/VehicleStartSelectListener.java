/*
 * Shows the starting condition picked in a list dialog on the first page's vehicle start button,
 * reading values at the clicked index.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class VehicleStartSelectListener implements DialogInterface.OnClickListener {
	final VehicleExistFirstPage page;
	private final String[] values;
	
	VehicleStartSelectListener(VehicleExistFirstPage vehicleExistFirstPage, String[] vehStarts) {
		page = vehicleExistFirstPage;
		values = vehStarts;
	}

	public void onClick(DialogInterface dialog, int which) {
		page.vehicleStartButton.setText(values[which]);
	}
}
