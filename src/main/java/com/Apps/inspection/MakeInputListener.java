/*
 * Copies text typed into an EditText onto VehicleExistFirstPage's makeButton when the dialog
 * button is pressed.
 */
package com.Apps.inspection;

import android.content.DialogInterface;
import android.widget.EditText;

class MakeInputListener implements DialogInterface.OnClickListener {
    /**
     * Read at click time, not at construction, and passed to setText untrimmed.
     */
    private final EditText text;
    final VehicleExistFirstPage page;

    MakeInputListener(VehicleExistFirstPage vehicleExistFirstPage, EditText text) {
        this.page = vehicleExistFirstPage;
        this.text = text;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        // Puts the typed make into makeButton; unlike MakeSelectListener, no model fetch
        // follows.
        page.makeButton.setText(text.getText());

    }

}
