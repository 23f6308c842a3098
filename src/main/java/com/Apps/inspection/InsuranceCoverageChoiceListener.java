/*
 * Writes the coverage picked from a list dialog onto the insuranceCoverageButton of
 * AutoInspektDocumentAvailability.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class InsuranceCoverageChoiceListener implements DialogInterface.OnClickListener {
	final AutoInspektDocumentAvailability page;
	private final String[] values;
	
	InsuranceCoverageChoiceListener(AutoInspektDocumentAvailability autoInspektDocumentAvailability,
			String[] coverages) {
		page = autoInspektDocumentAvailability;
		values = coverages;
	}

	/**
	 * There is no try block, so an index past values throws out of this callback.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which indexes the array given at construction, so it must match the listed items.
		page.insuranceCoverageButton.setText(values[which]);
	}
}
