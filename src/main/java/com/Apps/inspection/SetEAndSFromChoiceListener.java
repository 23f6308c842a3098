package com.Apps.inspection;

import android.content.DialogInterface;

/**
 * firstLookupCodes and firstLookupNames are parallel: index i holds one entry's code and its
 * label.
 */
class SetEAndSFromChoiceListener implements DialogInterface.OnClickListener {
    final VehicleEntryHomePage page;

    SetEAndSFromChoiceListener(VehicleEntryHomePage vehicleEntryHomePage) {
        this.page = vehicleEntryHomePage;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        page.firstLookupCode = page.firstLookupCodes[whichButton];
        page.firstLookupText.setText(page.firstLookupNames[whichButton]);

    }

}
