/*
 * Dialog button handler on VehicleExistFirstPage that closes its dialog and then empties the
 * TextView it was built with.
 */
package com.Apps.inspection;

import android.content.DialogInterface;
import android.widget.TextView;

class ExistClearTextListener implements DialogInterface.OnClickListener {
    /**
     * The view to clear, fixed when the handler is built.
     */
    private final TextView view;
    final VehicleExistFirstPage page;

    ExistClearTextListener(VehicleExistFirstPage vehicleExistFirstPage, TextView view) {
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
