/*
 * Writes the engine option picked in a list dialog onto AutoInspektRemainingDocumentAvailability's
 * engineButton.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class RemainingEngineChoiceListener implements DialogInterface.OnClickListener{

	final AutoInspektRemainingDocumentAvailability page;
	/**
	 * Held as passed; with no try block, an out-of-range which throws from onClick.
	 */
	private final String[] items;

	RemainingEngineChoiceListener(AutoInspektRemainingDocumentAvailability autoInspektRemainingDocumentAvailability,
			String[] engineOptions) {

		this.page=autoInspektRemainingDocumentAvailability;
		items=engineOptions;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		// Shows the picked engine option; which must index into items, the list the dialog showed.
		page.engineButton .setText(items[which]);
	}
}
