/*
 * Sets VehicleExistFirstPage's modelButton from an EditText when the dialog button is pressed; no
 * variant lookup follows.
 */
package com.Apps.inspection;

import android.content.DialogInterface;
import android.widget.EditText;

class ModelInputListener implements DialogInterface.OnClickListener {
    /**
     * Must be the field shown in the dialog; its text is passed to setText untrimmed.
     */
    private final EditText text;
    final VehicleExistFirstPage page;

    ModelInputListener(VehicleExistFirstPage vehicleExistFirstPage, EditText text) {
        this.page = vehicleExistFirstPage;
        this.text = text;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        // Puts the typed model into modelButton, reading the text when the button is clicked.
        page.modelButton.setText(text.getText());

    }

}
