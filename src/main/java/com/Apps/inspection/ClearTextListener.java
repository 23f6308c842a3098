/*
 * Dialog button handler that closes its dialog and then empties the text view it was built with;
 * it holds the owner page but does not read it.
 */
package com.Apps.inspection;

import android.content.DialogInterface;
import android.widget.TextView;

class ClearTextListener implements DialogInterface.OnClickListener {
    final VehicleEntryHomePage owner;
    private final TextView view;

    ClearTextListener(VehicleEntryHomePage page, TextView textView) {
        owner = page;
        view = textView;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
        view.setText("");
    }
}
