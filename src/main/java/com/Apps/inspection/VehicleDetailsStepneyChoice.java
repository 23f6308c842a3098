/*
 * Labels the stepney button with the option picked from the array given at construction, then
 * dismisses the dialog, so one tap selects and closes.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class VehicleDetailsStepneyChoice implements DialogInterface.OnClickListener {
	private final String[] options;
	final AutoInspektVehicleDetailsRemaining remaining;

	VehicleDetailsStepneyChoice(AutoInspektVehicleDetailsRemaining remaining,
			String[] options) {
		this.remaining = remaining;
		this.options = options;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		remaining.stepneyBtn.setText(this.options[which]);
		dialog.dismiss();
	}
}
