/*
 * Handles a dialog button by printing an empty line to standard output. It changes no page state.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class NoOpPrintListener implements DialogInterface.OnClickListener {

	final AutoInspektRemainingDocumentAvailability page;

	NoOpPrintListener(AutoInspektRemainingDocumentAvailability autoInspektRemainingDocumentAvailability) {
		this.page=autoInspektRemainingDocumentAvailability;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		System.out.println();
	}

}
