package com.Apps.inspection;

import android.content.DialogInterface;

/**
 * fourthLookupNames and fourthLookupCodes are parallel; the label is set before the code is
 * stored.
 */
class SetYAndMappingListener implements DialogInterface.OnClickListener {
    final VehicleEntryHomePage page;

    SetYAndMappingListener(VehicleEntryHomePage vehicleEntryHomePage) {
        this.page = vehicleEntryHomePage;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        page.fourthLookupText.setText(page.fourthLookupNames[whichButton]);
        page.fourthLookupCode = page.fourthLookupCodes[whichButton];

    }

}
