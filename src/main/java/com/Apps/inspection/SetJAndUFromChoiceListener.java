package com.Apps.inspection;

import android.content.DialogInterface;

/**
 * secondLookupCodes and secondLookupNames are parallel; the chosen code is stored and its name
 * shown.
 */
class SetJAndUFromChoiceListener implements DialogInterface.OnClickListener {
    final VehicleEntryHomePage page;

    SetJAndUFromChoiceListener(VehicleEntryHomePage vehicleEntryHomePage) {
        this.page = vehicleEntryHomePage;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        page.secondLookupCode = page.secondLookupCodes[whichButton];
        page.secondLookupText.setText(page.secondLookupNames[whichButton]);

    }

}
