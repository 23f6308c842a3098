/*
 * Shows a picked vehicle type label on VehicleEntryHomePage without storing any code, so
 * vehicleType keeps whatever value it held before.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class EntryVehicleTypeLabelListener implements DialogInterface.OnClickListener {
    final VehicleEntryHomePage page;

    EntryVehicleTypeLabelListener(VehicleEntryHomePage vehicleEntryHomePage) {
        this.page = vehicleEntryHomePage;
    }

    /**
     * whichButton indexes vehicleTypeItems, so the dialog must list that array in order.
     */
    public void onClick(DialogInterface dialog, int whichButton) {
        page.vehicleTypeButton.setText(page.vehicleTypeItems[whichButton]);

    }

}
