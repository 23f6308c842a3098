package com.Apps.inspection;

import android.content.Context;
import android.content.DialogInterface;

import com.Apps.remote.ModelFetcher;
import com.Apps.util.AppUtils;

class VehicleSubmitListener implements DialogInterface.OnClickListener {
    final VehicleEntryHomePage owner;

    VehicleSubmitListener(VehicleEntryHomePage owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Set first, because fetchModels reads the make, category and model back from the text
        // views.
        this.owner.modelText.setText(this.owner.modelNames[which]);
        // When offline, the chosen model still shows and an alert reports the missing connection.
        if (AppUtils.isNetworkAvailable(this.owner)) {
            try {
                new ModelFetcher(this.owner).fetchModels(this.owner.makeText
                        .getText().toString().trim(), this.owner.categoryText
                        .getText().toString(), this.owner.modelText.getText()
                        .toString().trim());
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
