package com.Apps.inspection;

import android.content.DialogInterface;
import android.widget.EditText;

class SetKFromTextListener implements DialogInterface.OnClickListener {
    private final EditText text;
    final VehicleExistFirstPage page;

    SetKFromTextListener(VehicleExistFirstPage vehicleExistFirstPage, EditText text) {
        this.page = vehicleExistFirstPage;
        this.text = text;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        // Puts the typed make into makeButton; unlike SetKFromChoiceListener, no model fetch
        // follows.
        page.makeButton.setText(text.getText());

    }

}
