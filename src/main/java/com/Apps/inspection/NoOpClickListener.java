/*
 * Empty dialog click handler: pressing its button runs no code of its own beyond the dialog's
 * handling.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {
    final VehicleEntryHomePage page;
    NoOpClickListener(VehicleEntryHomePage vehicleEntryHomePage) {
        this.page = vehicleEntryHomePage;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
    }

}
