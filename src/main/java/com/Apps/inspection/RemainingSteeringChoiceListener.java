/*
 * Writes the steering option picked in a list dialog onto
 * AutoInspektRemainingDocumentAvailability's steeringButton.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class RemainingSteeringChoiceListener implements DialogInterface.OnClickListener {

	final AutoInspektRemainingDocumentAvailability page;
	/**
	 * Held as passed; with no try block, an out-of-range which throws from onClick.
	 */
	private final String[] items;

	RemainingSteeringChoiceListener(
			AutoInspektRemainingDocumentAvailability autoInspektRemainingDocumentAvailability,
			String[] steeringOptions) {
		this.page=autoInspektRemainingDocumentAvailability;
		items=steeringOptions;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Shows the picked steering option; which must index into items, the array the dialog listed.
		page.steeringButton.setText(items[which]);
	}

}
