/*
 * Labels the extra accessories button with the option picked from the array given at construction,
 * then dismisses the dialog, so one tap both selects and closes.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class VehicleDetailsExtraAccessoriesChoice implements DialogInterface.OnClickListener {
	private final String[] options;
	final AutoInspektVehicleDetailsRemaining remaining;

	VehicleDetailsExtraAccessoriesChoice(AutoInspektVehicleDetailsRemaining remaining, String[] options) {
		this.remaining = remaining;
		this.options = options;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		remaining.extraAccessoriesBtn.setText(this.options[which]);
		dialog.dismiss();
	}
}
