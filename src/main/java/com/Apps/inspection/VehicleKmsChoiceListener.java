/*
 * Kilometre dialog handler for AutoInspektVehicleDetails that keeps the display label apart from
 * the stored value: kmsEt shows the label, while kilometers holds the matching value.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

/**
 * Shows the chosen kilometre label and keeps its matching value
 */
class VehicleKmsChoiceListener implements DialogInterface.OnClickListener {
	private final String[] choices;
	/**
	 * Same length and order as choices; the dialog shows choices, and this array supplies the
	 * saved value.
	 */
	private final String[] values;
	final AutoInspektVehicleDetails screen;

	VehicleKmsChoiceListener(AutoInspektVehicleDetails activityContext, String[] dropdownChoices, String[] values) {
		this.screen = activityContext;
		this.choices = dropdownChoices;
		this.values = values;
	}

	/**
	 * choices and values are parallel arrays: the label is shown while its matching value goes to
	 * kilometers.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		screen.kmsEt.setText(choices[which]);
		screen.kilometers = values[which];
	}
}
