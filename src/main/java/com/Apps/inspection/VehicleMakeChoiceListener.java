package com.Apps.inspection;

import android.content.DialogInterface;

/**
 * Shows the chosen colour option on the colour button
 */
class VehicleMakeChoiceListener implements DialogInterface.OnClickListener {
    final AutoInspektVehicleDetails screen;

	VehicleMakeChoiceListener(AutoInspektVehicleDetails activityContext) {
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
