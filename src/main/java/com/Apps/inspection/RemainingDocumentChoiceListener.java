/*
 * Writes the option picked in a list dialog onto AutoInspektRemainingDocumentAvailability's
 * acButton, taking it from the array given at construction.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class RemainingDocumentChoiceListener implements DialogInterface.OnClickListener{


	final AutoInspektRemainingDocumentAvailability page;
	/**
	 * Held as passed; an index past its end throws from onClick, as nothing catches it.
	 */
	private final String[] items;

	RemainingDocumentChoiceListener(AutoInspektRemainingDocumentAvailability autoInspektRemainingDocumentAvailability,
			String[] documents) {
		this.page=autoInspektRemainingDocumentAvailability;
		items=documents;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Shows the picked document; which indexes items, so items must be the array the dialog listed.
		page.acButton.setText(items[which]);
	}

}
