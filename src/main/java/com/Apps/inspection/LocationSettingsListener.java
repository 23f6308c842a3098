/*
 * Dismisses the prompt and then opens the system location-source settings screen from the page.
 * Nothing here checks whether location was turned on afterwards.
 */
package com.Apps.inspection;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class LocationSettingsListener implements DialogInterface.OnClickListener {

	final Vehicle_Entry_Vehicle_Document_Detail page;

	LocationSettingsListener(Vehicle_Entry_Vehicle_Document_Detail vehicle_Entry_Vehicle_Document_Detail) {
		this.page=vehicle_Entry_Vehicle_Document_Detail;
		
		
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		page.startActivity(intent);


	}

}
