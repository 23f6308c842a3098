package com.Apps.inspection;

import android.content.DialogInterface;
import android.widget.TextView;

class ClearTextListener2 implements DialogInterface.OnClickListener {
    private final TextView view;
    final VehicleExistFirstPage page;

    ClearTextListener2(VehicleExistFirstPage vehicleExistFirstPage, TextView view) {
        this.page = vehicleExistFirstPage;
        this.view = view;
    }

    /**
     * Closes the dialog and empties the given view; it is the counterpart of ConfirmTextListener.
     */
    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
        view.setText("");
    }

}
