/*
 * Opens a list dialog of fixed vehicle categories when its view is clicked. The tapped item is
 * handled by CategorySelectListener, which receives this listener so it can reach the page's
 * buttons.
 */
package com.Apps.inspection;

import android.app.AlertDialog;
import android.view.View;

class CategoryPickerClickListener implements View.OnClickListener {
    final VehicleEntryHomePage page;

    CategoryPickerClickListener(VehicleEntryHomePage vehicleEntryHomePage) {
        this.page = vehicleEntryHomePage;
    }

    public void onClick(View arg0) {
        AlertDialog.Builder pickerDialog = null;
        final String[] categories = new String[]{"CE",
                "HCV", "LCV",
                "SCV", "ICV",
                "TRACTOR", "4W", "3W",
                "2W"};
        // The page serves as the Context the dialog is built on.
        pickerDialog = new AlertDialog.Builder(page);

        pickerDialog.setTitle("Vehicle Category");
        // The same array goes to the select listener, so a tapped index maps back to the label
        // shown.
        pickerDialog.setItems(categories, new CategorySelectListener(this, categories));

        pickerDialog.create();
        pickerDialog.show();
    }

}
