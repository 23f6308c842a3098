/*
 * Closes the dialog and opens the system location source settings screen, started from the second
 * page as its context.
 */
package com.Apps.inspection;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class OpenLocationSettingsListener implements DialogInterface.OnClickListener {
	final VehicleExistSecondPage page;
	OpenLocationSettingsListener(VehicleExistSecondPage vehicleExistSecondPage) {
		page = vehicleExistSecondPage;
	}
	public void onClick(final DialogInterface dialog, final int i) {
		dialog.dismiss();
		final Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		page.startActivity(intent);
	}
}
