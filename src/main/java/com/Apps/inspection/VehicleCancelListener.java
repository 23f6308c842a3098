/*
 * Dialog button handler with an empty body, so a tap does nothing beyond what the dialog itself
 * does.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class VehicleCancelListener implements DialogInterface.OnClickListener {
    final VehicleEntryHomePage owner;

    VehicleCancelListener(VehicleEntryHomePage owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
