/*
 * Lets the user type a variant by hand. The dialog's button handler copies the content of the
 * EditText into the variant button of VehicleEntryHomePage, and nothing else on the page changes.
 */
package com.Apps.inspection;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Copies the typed text from the input into variantButton. No fetch follows.
 */
class EntryVariantTextListener implements DialogInterface.OnClickListener {
    final VehicleEntryHomePage owner;
    /**
     * The text field shown in the dialog; its content is read when the button is clicked.
     */
    private final EditText input;

    EntryVariantTextListener(VehicleEntryHomePage owner, EditText input) {
        this.owner = owner;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.variantButton.setText(this.input.getText());
    }
}
