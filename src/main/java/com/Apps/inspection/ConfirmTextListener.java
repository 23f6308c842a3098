package com.Apps.inspection;

import android.content.DialogInterface;
import android.widget.TextView;

class ConfirmTextListener implements DialogInterface.OnClickListener {
    private final TextView view;
    final VehicleExistFirstPage page;

    ConfirmTextListener(VehicleExistFirstPage vehicleExistFirstPage, TextView view) {
        this.page = vehicleExistFirstPage;
        this.view = view;
    }

    /**
     * Closes the dialog and puts the page's default value into the given view.
     */
    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
        // selectedReleaseReason is read at click time, so later changes to it are picked up.
        view.setText(page.selectedReleaseReason);
    }

}
