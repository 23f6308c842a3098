package com.Apps.inspection;

import android.content.Context;
import android.content.DialogInterface;

import com.Apps.remote.VariantManager;
import com.Apps.util.AppUtils;

class VehicleLSubmitListener implements DialogInterface.OnClickListener {
    final VehicleEntryHomePage owner;

    VehicleLSubmitListener(VehicleEntryHomePage owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (AppUtils.isNetworkAvailable(this.owner)) {
            try {
                // Set inside the online branch, so when offline the variant text keeps its old
                // value and only the alert appears.
                this.owner.variantText.setText(this.owner.variantNames[which]);
                // fetchVariants reads the make, model and variant back from the text views, so the
                // variant must be set first.
                new VariantManager(this.owner).fetchVariants(this.owner.makeText
                        .getText().toString().trim(), this.owner.categoryText
                        .getText().toString(), this.owner.modelText.getText()
                        .toString().trim(), this.owner.variantText
                        .getText().toString().trim());
                return;
            } catch (Exception e) {
                // A failed fetch is only logged; no alert follows.
                e.printStackTrace();
                return;
            }
        }
        AppUtils.showAlert((Context) this.owner, "Internet Status",
                AppUtils.noInternetMessage);
    }
}
