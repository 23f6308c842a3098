/*
 * Sets the body button's label to the picked entry of the screen's bodyOptions array; which must
 * index into it, and the dialog stays open.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class VehicleDetailsBodyChoice implements DialogInterface.OnClickListener {
	final AutoInspektVehicleDetailsRemaining remaining;

	VehicleDetailsBodyChoice(AutoInspektVehicleDetailsRemaining remaining) {
		this.remaining = remaining;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.remaining.bodyBtn.setText(this.remaining.bodyOptions[which]);
	}
}
