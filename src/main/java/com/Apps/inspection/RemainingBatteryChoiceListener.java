/*
 * Puts the battery option chosen in a list dialog onto AutoInspektRemainingDocumentAvailability's
 * batteryButton.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class RemainingBatteryChoiceListener implements DialogInterface.OnClickListener{



	final AutoInspektRemainingDocumentAvailability page;
	/**
	 * Held as passed, and an out-of-range which throws from onClick since nothing catches it.
	 */
	private final String[] items;

	RemainingBatteryChoiceListener(AutoInspektRemainingDocumentAvailability autoInspektRemainingDocumentAvailability,
			String[] batteryOptions) {
		this.page=autoInspektRemainingDocumentAvailability;
		items=batteryOptions;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Shows the picked battery option; which must be a valid index into items.
		page.batteryButton .setText(items[which]);

	}

}
