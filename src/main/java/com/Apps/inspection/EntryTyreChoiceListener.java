/*
 * Records a tyre choice on VehicleEntryHomePage by showing the tapped label and storing the code
 * at the same index in selectedTyre. No catch guards the lookups, so both arrays must cover every
 * listed row.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

/**
 * tyreItems and tyreCodes are parallel; the label is set before the code is
 * stored.
 */
class EntryTyreChoiceListener implements DialogInterface.OnClickListener {
    final VehicleEntryHomePage page;

    EntryTyreChoiceListener(VehicleEntryHomePage vehicleEntryHomePage) {
        this.page = vehicleEntryHomePage;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        page.vehicleTyreButton.setText(page.tyreItems[whichButton]);
        page.selectedTyre = page.tyreCodes[whichButton];

    }

}
