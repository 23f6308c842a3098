/*
 * Maps the picked index into two parallel arrays: typeValues gives keySelection and typeOptions
 * gives the key button's label, so both arrays must line up by position.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class VehicleDetailsKeyChoice implements DialogInterface.OnClickListener {
	final AutoInspektVehicleDetailsRemaining remaining;

	VehicleDetailsKeyChoice(AutoInspektVehicleDetailsRemaining remaining) {
		this.remaining = remaining;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.remaining.keySelection = this.remaining.typeValues[which];
		this.remaining.keyBtn.setText(this.remaining.typeOptions[which]);
	}
}
