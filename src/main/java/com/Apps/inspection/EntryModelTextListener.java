/*
 * Lets the user type a model name by hand. The dialog's button handler copies the content of the
 * EditText into the model button of VehicleEntryHomePage.
 */
package com.Apps.inspection;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Copies the typed text from the input into modelButton. No fetch follows.
 */
class EntryModelTextListener implements DialogInterface.OnClickListener {
    final VehicleEntryHomePage owner;
    private final EditText input;

    EntryModelTextListener(VehicleEntryHomePage owner, EditText input) {
        this.owner = owner;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The variant button and every other field are left as they are.
        this.owner.modelButton.setText(this.input.getText());
    }
}
