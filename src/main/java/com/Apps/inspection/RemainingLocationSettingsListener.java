/*
 * Dismisses the prompt and opens the system location-source settings screen, so the user can turn
 * location on. Nothing here checks whether it was turned on.
 */
package com.Apps.inspection;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class RemainingLocationSettingsListener implements DialogInterface.OnClickListener {

	final AutoInspektRemainingDocumentAvailability page;

	RemainingLocationSettingsListener(AutoInspektRemainingDocumentAvailability autoInspektRemainingDocumentAvailability) {
		this.page=autoInspektRemainingDocumentAvailability;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		page.startActivity(intent);

	}

}
