package com.Apps.inspection;

import android.content.DialogInterface;

class UnitSelectListener implements DialogInterface.OnClickListener {
	final VehicleExistFirstPage page;
	UnitSelectListener(VehicleExistFirstPage vehicleExistFirstPage) {
		page = vehicleExistFirstPage;
	}
	public void onClick(DialogInterface dialog, int which) {
		// The stored status comes from keyStatusValues, while the button shows the label at the
		// same index.
		page.pendingText = page.keyStatusValues[which];
		page.vehicleKeyButton.setText(page.keyStatusLabels[which]);
	}
}
