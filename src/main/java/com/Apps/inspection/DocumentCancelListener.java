/*
 * Handles only the negative button of a document dialog. It cancels the dialog and clears the
 * page's enabled flag, so it undoes what the positive date handler sets.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class DocumentCancelListener implements DialogInterface.OnClickListener {

	final AutoInspektDocumentAvailability page;

	DocumentCancelListener(
			AutoInspektDocumentAvailability autoInspektDocumentAvailability) {
		this.page=autoInspektDocumentAvailability;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		if(id==DialogInterface.BUTTON_NEGATIVE)
		{
			dialog.cancel();
			page.enabled=false;

		}
	}

}
