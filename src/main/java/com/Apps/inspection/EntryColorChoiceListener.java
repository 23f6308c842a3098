/*
 * Handles color choices on VehicleEntryHomePage.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

/**
 * Writes the chosen item into colorButton; whichButton must be a valid index into items.
 */
class EntryColorChoiceListener implements DialogInterface.OnClickListener {
    private final String[] items;
    final VehicleEntryHomePage page;

    EntryColorChoiceListener(VehicleEntryHomePage vehicleEntryHomePage, String[] items) {
        this.page = vehicleEntryHomePage;
        this.items = items;
    }

    public void onClick(DialogInterface dialog, int whichButton) {


        // Unlike the battery, category and condition handlers, this one has no catch, so an
        // out-of-range index throws.
        page.colorButton.setText(items[whichButton]);

    }

}
