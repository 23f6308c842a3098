/*
 * Dialog button handler that closes the dialog and then opens the system screen where location
 * sources are switched on or off, launched from the owner page.
 */
package com.Apps.inspection;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class LocationSettingsOpenListener implements DialogInterface.OnClickListener {
    final RepoAgentDocumentSecond owner;

    LocationSettingsOpenListener(RepoAgentDocumentSecond owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent settingsIntent = new Intent(
                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        this.owner.startActivity(settingsIntent);
    }
}
