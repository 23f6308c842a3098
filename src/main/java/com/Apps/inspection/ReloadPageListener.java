package com.Apps.inspection;

import android.content.DialogInterface;

class ReloadPageListener implements DialogInterface.OnClickListener {
    final VehicleEntryHomePage page;

    ReloadPageListener(VehicleEntryHomePage vehicleEntryHomePage) {
        this.page = vehicleEntryHomePage;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Reloads using whatever queuePageId is current, for example "directyms" after
        // SetDirectYmsListener ran.
        page.showContractDialog(page.queuePageId);
    }

}
