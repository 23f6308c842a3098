/*
 * Reacts to a model being chosen on VehicleEntryHomePage. It shows the model and, when online,
 * asks VariantManager for that model's variants, using the year, category, make and model read
 * back from the page's buttons. When offline, it shows an alert instead.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

import com.Apps.remote.VariantManager;
import com.Apps.util.AppUtils;

class EntryModelSubmitListener implements DialogInterface.OnClickListener {
    final VehicleEntryHomePage owner;

    EntryModelSubmitListener(VehicleEntryHomePage owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Set first, because fetchVariants reads the make, category and model back from the
        // buttons.
        this.owner.modelButton.setText(this.owner.models[which]);
        // When offline, the chosen model still shows and an alert reports the missing connection.
        if (AppUtils.isNetworkAvailable(this.owner)) {
            try {
                // Year, make and model are trimmed before they are sent; the category text is
                // passed untrimmed.
                new VariantManager(this.owner).fetchVariants(this.owner.yearButton
                        .getText().toString().trim(), this.owner.vehicleCategoryButton
                        .getText().toString(), this.owner.makeButton.getText()
                        .toString().trim(), this.owner.modelButton.getText()
                        .toString().trim());
                // Both paths through the try return, so the alert below is reached only when the
                // network check fails.
                return;
            } catch (Exception e) {
                // A failed fetch is only logged; no alert follows.
                e.printStackTrace();
                return;
            }
        }
        AppUtils.showAlert(this.owner, "Internet Status",
                AppUtils.noInternetMessage);
    }
}
