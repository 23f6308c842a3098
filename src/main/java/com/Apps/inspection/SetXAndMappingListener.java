package com.Apps.inspection;

import android.content.DialogInterface;

/**
 * thirdLookupNames and thirdLookupCodes are parallel; the label is set before the code is stored.
 */
class SetXAndMappingListener implements DialogInterface.OnClickListener {
    final VehicleEntryHomePage page;

    SetXAndMappingListener(VehicleEntryHomePage vehicleEntryHomePage) {
        this.page = vehicleEntryHomePage;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        page.thirdLookupText.setText(page.thirdLookupNames[whichButton]);
        page.thirdLookupCode = page.thirdLookupCodes[whichButton];

    }

}
