package com.Apps.inspection;

import android.content.DialogInterface;

class EngineSelectListener implements DialogInterface.OnClickListener {
	final VehicleExistFirstPage page;	
	EngineSelectListener(VehicleExistFirstPage vehicleExistFirstPage) {
		page = vehicleExistFirstPage;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Shows the label and keeps the matching code in selectedEngineValue, reading both arrays at
		// one index.
		page.vehicleEngineButton.setText(page.engineLabels[which]);
		page.selectedEngineValue= page.engineValues[which];
		
	}
	
	
}
