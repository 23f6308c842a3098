/*
 * Dialog button handler whose click does nothing; it stores the owner page reference but never
 * uses it.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class VehicleNoOpListener implements DialogInterface.OnClickListener {
    final VehicleEntryHomePage owner;

    VehicleNoOpListener(VehicleEntryHomePage owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
