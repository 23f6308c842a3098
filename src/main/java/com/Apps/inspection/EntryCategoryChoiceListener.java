/*
 * Handles category choices on VehicleEntryHomePage by writing the picked entry into
 * vehicleCategoryButton.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

/**
 * Writes the chosen item into vehicleCategoryButton; items must match the order the dialog listed.
 */
class EntryCategoryChoiceListener implements DialogInterface.OnClickListener {
    /**
     * The caller's array reference is kept, so it must still match the dialog's list when the
     * click arrives.
     */
    private final String[] items;
    final VehicleEntryHomePage page;

    EntryCategoryChoiceListener(VehicleEntryHomePage vehicleEntryHomePage, String[] items) {
        this.page = vehicleEntryHomePage;
        this.items = items;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        try {
            // Unlike CategorySelectListener, this leaves the dependent fields untouched.
            page.vehicleCategoryButton.setText(items[whichButton]);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
