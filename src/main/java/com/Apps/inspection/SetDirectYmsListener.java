package com.Apps.inspection;

import android.content.DialogInterface;

class SetDirectYmsListener implements DialogInterface.OnClickListener {
    final VehicleEntryHomePage page;

    SetDirectYmsListener(VehicleEntryHomePage vehicleEntryHomePage) {
        this.page = vehicleEntryHomePage;
    }

    /**
     * Switches entryMode to "directyms" and shows lastMessage, which ConfirmLoginIdListener sets
     * to the trimmed id.
     */
    public void onClick(DialogInterface dialog, int which) {

        page.entryMode = "directyms";
        page.confirmedInputText.setText(page.lastMessage);

    }
}
