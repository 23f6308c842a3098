/*
 * Colour dialog handler for AutoInspektVehicleDetails; it reads the label from the screen's own
 * colorOptions array, so later changes to that array are seen.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

/**
 * Shows the chosen colour option on the colour button
 */
class VehicleColorChoiceListener implements DialogInterface.OnClickListener {
    final AutoInspektVehicleDetails screen;

	VehicleColorChoiceListener(AutoInspektVehicleDetails activityContext) {
		this.screen = activityContext;
	}

	/**
	 * which must be a valid index into colorOptions.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		screen.colorBtn.setText(screen.colorOptions[which]);
	}
}
