package com.Apps.inspection;

import android.content.DialogInterface;

class SetDirectYmsListener implements DialogInterface.OnClickListener {
    final VehicleEntryHomePage page;

    SetDirectYmsListener(VehicleEntryHomePage vehicleEntryHomePage) {
        this.page = vehicleEntryHomePage;
    }

    /**
     * Switches queuePageId to "directyms" and shows pendingContractNo, which EntryContractConfirmListener sets
     * to the trimmed id.
     */
    public void onClick(DialogInterface dialog, int which) {

        page.queuePageId = "directyms";
        page.contractNoButton.setText(page.pendingContractNo);

    }
}
