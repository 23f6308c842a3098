/*
 * Empty dialog click handler: pressing its button runs no code of its own beyond the dialog's
 * handling.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class NoOpDismissListener implements DialogInterface.OnClickListener {
    final VehicleExistFirstPage page;

    NoOpDismissListener(VehicleExistFirstPage vehicleExistFirstPage) {
        this.page = vehicleExistFirstPage;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
    }

}
