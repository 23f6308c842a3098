/*
 * Records a vehicle type pick on VehicleEntryHomePage. The code at the tapped index goes into
 * vehicleType, and the label at the same index goes into vehicleTypeButton.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

/**
 * vehicleTypeNames (codes) and vehicleTypeItems (labels) are parallel: index i holds one entry's code and its
 * label.
 */
class EntryVehicleTypeChoiceListener implements DialogInterface.OnClickListener {
    final VehicleEntryHomePage page;

    EntryVehicleTypeChoiceListener(VehicleEntryHomePage vehicleEntryHomePage) {
        this.page = vehicleEntryHomePage;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        page.vehicleType = page.vehicleTypeNames[whichButton];
        // The code is stored before the label is shown.
        page.vehicleTypeButton.setText(page.vehicleTypeItems[whichButton]);

    }

}
