/*
 * Shows the option picked in a single-choice dialog as the label of the hypothecation bank button;
 * this handler does not dismiss the dialog.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class DocumentAvailabilityHypothecationChoice implements DialogInterface.OnClickListener {
	final AutoInspektDocumentAvailability availability;
	private final String[] options;

	DocumentAvailabilityHypothecationChoice(AutoInspektDocumentAvailability availability,
			String[] options) {
		this.availability = availability;
		this.options = options;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which must be a valid index into the options array given at construction.
		this.availability.hypothecationBankButton.setText(this.options[which]);
	}
}
