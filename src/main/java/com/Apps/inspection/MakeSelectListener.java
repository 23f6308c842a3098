/*
 * Handles a pick from VehicleExistFirstPage's make list. The chosen makeOptions entry is written
 * outside any try, so a bad index throws before the network check; when online,
 * ModelFetcher.fetchModels runs with year, category and make read back from the page's buttons.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

import com.Apps.remote.ModelFetcher;
import com.Apps.util.AppUtils;

/**
 * Sets the chosen make and loads the models for it.
 */
class MakeSelectListener implements DialogInterface.OnClickListener {
    final VehicleExistFirstPage page;

    MakeSelectListener(VehicleExistFirstPage vehicleExistFirstPage) {
        this.page = vehicleExistFirstPage;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        // Set before fetchModels, which reads the make back from makeButton.
        page.makeButton.setText(page.makeOptions[whichButton]);
        if (AppUtils.isNetworkAvailable(page)) {

            try {
                // Only the category text is left untrimmed; an exception from the fetcher is
                // printed and the new make stays shown.
                new ModelFetcher(page).fetchModels(page.yearButton.getText().toString().trim(), page.vehicleCategoryButton.getText().toString(), page.makeButton.getText().toString().trim());
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // When offline, the make stays selected but no models are loaded.
            AppUtils.showAlert(page, "Internet Status", AppUtils.noInternetMessage);
        }

    }

}
