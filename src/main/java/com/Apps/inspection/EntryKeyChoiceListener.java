/*
 * Turns a key choice on VehicleEntryHomePage into two results, a stored key code and a visible
 * label, by reading two page-owned arrays at the tapped index. No catch guards the lookups, so
 * both arrays must cover every row the dialog lists.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

/**
 * keyCodes and keyItems are parallel; the chosen code is stored and its name
 * shown.
 */
class EntryKeyChoiceListener implements DialogInterface.OnClickListener {
    final VehicleEntryHomePage page;

    EntryKeyChoiceListener(VehicleEntryHomePage vehicleEntryHomePage) {
        this.page = vehicleEntryHomePage;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        page.keyStatus = page.keyCodes[whichButton];
        page.vehicleKeyButton.setText(page.keyItems[whichButton]);

    }

}
