/*
 * Handles customer-assets choices on VehicleExistFirstPage. The page supplies items when it builds
 * the dialog.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class CustomerAssetsSelectListener implements DialogInterface.OnClickListener {
    private final String[] items;
    final VehicleExistFirstPage page;

    CustomerAssetsSelectListener(VehicleExistFirstPage vehicleExistFirstPage, String[] items) {
        this.page = vehicleExistFirstPage;
        this.items = items;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        try {
            // Writes the chosen item into customerAssetsButton; an invalid index is caught and
            // printed.
            page.customerAssetsButton.setText(items[whichButton]);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
