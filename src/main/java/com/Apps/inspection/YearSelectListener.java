/*
 * Year dialog handler for VehicleExistFirstPage, mirroring YearDialogListener. The picked year is
 * shown, make through owner are blanked, and makes are requested for that year and for the
 * category on vehicleCategoryButton when a network is present.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

import com.Apps.remote.MakeFetcher;
import com.Apps.util.AppUtils;

/**
 * Sets the year, clears every later choice, then loads makes for that year and category.
 */
class YearSelectListener implements DialogInterface.OnClickListener {
    private final String[] items;
    final VehicleExistFirstPage page;

    YearSelectListener(VehicleExistFirstPage vehicleExistFirstPage, String[] items) {
        this.page = vehicleExistFirstPage;
        this.items = items;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        page.yearButton.setText(items[whichButton]);
        // Cleared first so an old make, model or other choice never stays paired with a new year.
        page.makeButton.setText("");
        page.modelButton.setText("");
        page.variantButton.setText("");
        page.locationButton.setText("");
        page.kmsEditText.setText("");
        page.ownerButton.setText("");
        // When offline, the fields are still cleared, but no makes load and no alert appears.
        if (AppUtils.isNetworkAvailable(page)) {

            try {
                // The year text is trimmed but the category is passed as shown; any failure in the
                // request is printed and ignored.
                new MakeFetcher(page).fetchMakes(page.yearButton.getText().toString().trim(), page.vehicleCategoryButton.getText().toString());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
