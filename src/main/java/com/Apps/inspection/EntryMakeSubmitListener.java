/*
 * Reacts to a vehicle make being chosen on VehicleEntryHomePage. It shows the make, wipes every
 * field that depends on it, and, when online, asks ModelFetcher for the models of that year,
 * category and make. The values for the fetch are read back from the page's buttons, so the make
 * must be written before the call.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

import com.Apps.remote.ModelFetcher;
import com.Apps.util.AppUtils;

class EntryMakeSubmitListener implements DialogInterface.OnClickListener {
    final VehicleEntryHomePage owner;
    /**
     * The dialog's rows, in the order the dialog listed them; which indexes this array directly.
     */
    private final String[] items;

    EntryMakeSubmitListener(VehicleEntryHomePage owner, String[] items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A new make clears the model, the variant and the four detail fields (location,
        // kilometre, colour, owner), so no earlier values remain beside it.
        this.owner.makeButton.setText(this.items[which]);
        // items[which] is read before this point and outside the try, so an index past items
        // throws before any field is cleared.
        this.owner.modelButton.setText("");
        this.owner.variantButton.setText("");
        this.owner.locationButton.setText("");
        this.owner.kmsEditText.setText("");
        this.owner.colorButton.setText("");
        this.owner.ownerButton.setText("");
        // When offline, the fields are still reset, but nothing is fetched and no alert is shown.
        if (AppUtils.isNetworkAvailable(this.owner)) {
            try {
                // Loads the models of this make. The category text is passed as it is.
                new ModelFetcher(this.owner).fetchModels(this.owner.yearButton
                        .getText().toString().trim(), this.owner.vehicleCategoryButton
                        .getText().toString(), this.owner.makeButton.getText()
                        .toString().trim());
                return;
            } catch (Exception e) {
                // A failed fetch is printed to standard output with the class name and message; no
                // alert follows.
                System.out.println("Class Name:" + getClass().getName()
                        + "\nMethod Name:"
                        + Thread.currentThread().getStackTrace()[1].getMethodName()
                        + "\nError:" + e.getMessage());
            }
        }
    }
}
