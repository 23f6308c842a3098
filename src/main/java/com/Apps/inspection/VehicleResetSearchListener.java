package com.Apps.inspection;

import android.content.DialogInterface;

import com.Apps.remote.MakeFetcher;
import com.Apps.util.AppUtils;

class VehicleResetSearchListener implements DialogInterface.OnClickListener {
    final VehicleEntryHomePage owner;
    private final String[] items;

    VehicleResetSearchListener(VehicleEntryHomePage owner, String[] items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A new make clears the model, the variant and the four detail fields, so no earlier
        // values remain beside it.
        this.owner.makeText.setText(this.items[which]);
        this.owner.modelText.setText("");
        this.owner.variantText.setText("");
        this.owner.firstDetailText.setText("");
        this.owner.secondDetailText.setText("");
        this.owner.thirdDetailText.setText("");
        this.owner.fourthDetailText.setText("");
        // When offline, the fields are still reset, but nothing is fetched and no alert is shown.
        if (AppUtils.isNetworkAvailable(this.owner)) {
            try {
                // The make is trimmed; the category text is passed as it is.
                new MakeFetcher(this.owner).fetchMakes(this.owner.makeText
                        .getText().toString().trim(), this.owner.categoryText
                        .getText().toString());
                return;
            } catch (Exception e) {
                System.out.println("Class Name:" + getClass().getName()
                        + "\nMethod Name:"
                        + Thread.currentThread().getStackTrace()[1].getMethodName()
                        + "\nError:" + e.getMessage());
            }
        }
    }
}
