/*
 * Handles engine choices on VehicleEntryHomePage by reading the page's parallel engine arrays at
 * click time.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

/**
 * engineItems and engineCodes are parallel; the label is set before the code is stored.
 */
class EntryEngineChoiceListener implements DialogInterface.OnClickListener {
    final VehicleEntryHomePage page;

    EntryEngineChoiceListener(VehicleEntryHomePage vehicleEntryHomePage) {
        this.page = vehicleEntryHomePage;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        page.vehicleEngineButton.setText(page.engineItems[whichButton]);
        // selectedEngine holds the code, not the name shown. If engineCodes is shorter, this
        // throws after the label is already set.
        page.selectedEngine = page.engineCodes[whichButton];

    }

}
