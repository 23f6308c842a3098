/*
 * Maps the picked index into parallel arrays: categoryValues gives bodySelection and
 * categoryOptions gives the type button's label, so both must line up by position.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class VehicleDetailsTypeChoice implements DialogInterface.OnClickListener {
	final AutoInspektVehicleDetailsRemaining remaining;

	VehicleDetailsTypeChoice(AutoInspektVehicleDetailsRemaining remaining) {
		this.remaining = remaining;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.remaining.bodySelection = this.remaining.categoryValues[which];
		this.remaining.typeBtn.setText(this.remaining.categoryOptions[which]);
	}
}
