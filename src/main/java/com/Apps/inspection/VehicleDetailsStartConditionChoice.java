/*
 * Labels the start condition button with the option picked from the array given at construction,
 * then dismisses the dialog, so one tap selects and closes.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class VehicleDetailsStartConditionChoice implements DialogInterface.OnClickListener {
	private final String[] options;
	final AutoInspektVehicleDetailsRemaining remaining;

	VehicleDetailsStartConditionChoice(AutoInspektVehicleDetailsRemaining remaining, String[] options) {
		this.remaining = remaining;
		this.options = options;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.remaining.startConditionBtn.setText(this.options[which]);
		dialog.dismiss();
	}
}
