/*
 * Copies the text typed into an EditText onto the page's variant button when the dialog button is
 * clicked.
 */
package com.Apps.inspection;

import android.content.DialogInterface;
import android.widget.EditText;

class SetTextFromInputListener implements DialogInterface.OnClickListener {
    private final EditText text;
    final VehicleEntryHomePage page;
    SetTextFromInputListener(VehicleEntryHomePage vehicleEntryHomePage, EditText text) {
        this.page = vehicleEntryHomePage;
        this.text = text;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        // The text is read at click time, not at construction, so it reflects what the user typed.
        page.variantButton.setText(text.getText());

    }

}
