/*
 * Vehicle type dialog handler for VehicleExistFirstPage: the tapped index stores a value in
 * selectedVehicleBody and shows the label at that index on vehicleTypeButton.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class VehicleTypeSelectListener implements DialogInterface.OnClickListener {
	final VehicleExistFirstPage page;
	VehicleTypeSelectListener(VehicleExistFirstPage vehicleExistFirstPage) {
		page = vehicleExistFirstPage;	
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Values and labels share one index, so both arrays must keep the same length and order.
		page.selectedVehicleBody = page.vehicleTypeValues[which];
		page.vehicleTypeButton.setText(page.vehicleTypeLabels[which]);
		
	}
}
