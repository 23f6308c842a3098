/*
 * Shows the option picked in a single-choice dialog as the label of the warranty button; this
 * handler does not dismiss the dialog.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class DocumentAvailabilityWarrantyChoice implements DialogInterface.OnClickListener {
	final AutoInspektDocumentAvailability availability;
	private final String[] options;

	DocumentAvailabilityWarrantyChoice(AutoInspektDocumentAvailability availability,
			String[] options) {
		this.availability = availability;
		this.options = options;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which must be a valid index into the options array given at construction.
		this.availability.warrantyButton.setText(this.options[which]);
	}
}
