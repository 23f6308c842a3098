/*
 * Owner dialog handler for AutoInspektVehicleDetails; it reads the label from the screen's own
 * ownerOptions array, so later changes to that array are seen.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

/**
 * Shows the chosen owner option on the owner button
 */
class VehicleOwnerChoiceListener implements DialogInterface.OnClickListener {
    final AutoInspektVehicleDetails screen;

	VehicleOwnerChoiceListener(AutoInspektVehicleDetails activityContext) {
		this.screen = activityContext;
	}

	/**
	 * which must be a valid index into ownerOptions.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		screen.ownerBtn.setText(screen.ownerOptions[which]);
	}
}
