/*
 * Handles a row tapped in a list dialog on VehicleEntryHomePage. The tapped index picks a string
 * from items, and that string replaces the text of the page's extra key button.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

/**
 * Writes the chosen item into vehicleExtraKeyButton; items must match the order the dialog listed.
 */
class EntryExtraKeyChoiceListener implements DialogInterface.OnClickListener {
    private final String[] items;
    /**
     * Kept so the handler can reach the page's button when the dialog fires later.
     */
    final VehicleEntryHomePage page;

    EntryExtraKeyChoiceListener(VehicleEntryHomePage vehicleEntryHomePage, String[] items) {
        this.page = vehicleEntryHomePage;
        this.items = items;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        try {

            // An index outside items is caught and printed, and the field stays as it was.
            page.vehicleExtraKeyButton.setText(items[whichButton]);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
