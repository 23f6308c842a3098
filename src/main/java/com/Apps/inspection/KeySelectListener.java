/*
 * Records the key status picked in VehicleExistFirstPage's key dialog and labels vehicleKeyButton
 * to match.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class KeySelectListener implements DialogInterface.OnClickListener {
	final VehicleExistFirstPage page;
	KeySelectListener(VehicleExistFirstPage vehicleExistFirstPage) {
		page = vehicleExistFirstPage;
	}
	public void onClick(DialogInterface dialog, int which) {
		// The stored status comes from keyStatusValues, while the button shows the label at the
		// same index.
		page.selectedKeyStatus = page.keyStatusValues[which];
		// Runs after the status is stored, so a shorter keyStatusLabels array throws with
		// selectedKeyStatus already changed.
		page.vehicleKeyButton.setText(page.keyStatusLabels[which]);
	}
}
