/*
 * Button handler holding an AutoInspektRemainingDocumentAvailability; any click, whatever button
 * index arrives, dismisses the dialog passed to it.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class RemainingElectricalsCloseListener implements DialogInterface.OnClickListener {

	final AutoInspektRemainingDocumentAvailability page;

	RemainingElectricalsCloseListener(AutoInspektRemainingDocumentAvailability autoInspektRemainingDocumentAvailability) {
		this.page=autoInspektRemainingDocumentAvailability;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only closes the dialog; no field of the page is read or changed.
		dialog.dismiss();


	}

}
