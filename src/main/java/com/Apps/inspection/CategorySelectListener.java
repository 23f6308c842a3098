package com.Apps.inspection;

import android.content.DialogInterface;

/**
 * Sets the chosen category and blanks every field that depends on it.
 */
class CategorySelectListener implements DialogInterface.OnClickListener {
    private final String[] items;
    final CategoryPickerClickListener picker;

    CategorySelectListener(CategoryPickerClickListener picker, String[] items) {
        this.picker = picker;
        this.items = items;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        picker.page.categoryText.setText(items[whichButton]);
        // Cleared so values picked under the previous category do not stay beside the new one.
        picker.page.yearText.setText("");
        picker.page.makeText.setText("");
        picker.page.modelText.setText("");
        picker.page.variantText.setText("");
        picker.page.locationText.setText("");
        picker.page.amountRangeText.setText("");
        picker.page.ownerText.setText("");
    }

}
