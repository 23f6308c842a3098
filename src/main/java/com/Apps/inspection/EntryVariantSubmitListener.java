/*
 * Submits a variant choice on VehicleEntryHomePage. When online, it writes the variant and asks
 * LocationLoader for locations matching year, category, make, model and variant; when offline, it
 * shows the no-internet alert.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

import com.Apps.remote.LocationLoader;
import com.Apps.util.AppUtils;

class EntryVariantSubmitListener implements DialogInterface.OnClickListener {
    final VehicleEntryHomePage owner;

    EntryVariantSubmitListener(VehicleEntryHomePage owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (AppUtils.isNetworkAvailable(this.owner)) {
            try {
                // Set inside the online branch, so when offline the variant text keeps its old
                // value and only the alert appears.
                this.owner.variantButton.setText(this.owner.variants[which]);
                // requestLocations reads the make, model and variant back from the buttons, so the
                // variant must be set first.
                new LocationLoader(this.owner).requestLocations(this.owner.yearButton
                        .getText().toString().trim(), this.owner.vehicleCategoryButton
                        .getText().toString(), this.owner.makeButton.getText()
                        .toString().trim(), this.owner.modelButton.getText()
                        .toString().trim(), this.owner.variantButton
                        .getText().toString().trim());
                // Both the success and the failure path return, so the alert below runs only when
                // the network check fails.
                return;
            } catch (Exception e) {
                // A failed fetch is only logged; no alert follows.
                e.printStackTrace();
                return;
            }
        }
        // Example: with no network, which is never read and only this alert appears.
        AppUtils.showAlert(this.owner, "Internet Status",
                AppUtils.noInternetMessage);
    }
}
