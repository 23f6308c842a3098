/*
 * Records a picked vehicle category on the page and empties the year, make, model, variant,
 * location, kms and owner fields, so values chosen under the previous category are not kept.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class CategorySelectListener implements DialogInterface.OnClickListener {
    private final String[] items;
    final CategoryPickerClickListener picker;

    CategorySelectListener(CategoryPickerClickListener picker, String[] items) {
        this.picker = picker;
        this.items = items;
    }

    /**
     * whichButton is the tapped item's index in items; for example, 2 gives "LCV" from the
     * picker's list.
     */
    public void onClick(DialogInterface dialog, int whichButton) {
        picker.page.vehicleCategoryButton.setText(items[whichButton]);
        picker.page.yearButton.setText("");
        picker.page.makeButton.setText("");
        picker.page.modelButton.setText("");
        picker.page.variantButton.setText("");
        picker.page.locationButton.setText("");
        picker.page.kmsEditText.setText("");
        picker.page.ownerButton.setText("");
    }

}
