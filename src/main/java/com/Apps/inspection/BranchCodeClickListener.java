/*
 * Handles a tap on the owner page's branch-code button: a page whose queue id matches directyms
 * (case ignored) reloads the branch codes, and any other page shows the stored selBranchCode
 * preference on the button.
 */
package com.Apps.inspection;

import android.view.View;

import com.Apps.manager.ManagerProvider;

class BranchCodeClickListener implements View.OnClickListener {
    final VehicleEntryHomePage owner;

    BranchCodeClickListener(VehicleEntryHomePage owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.queuePageId.equalsIgnoreCase("directyms")) {
            this.owner.loadBranchCodes();
            return;
        }
        String branchCode = ManagerProvider.getInstance()
                .getPreferencesManager().getString("selBranchCode");
        if (branchCode != null) {
            this.owner.garageCodeButton.setText(branchCode);
            return;
        }
        // Shown when no branch code has been stored.
        this.owner.garageCodeButton.setText("NA");
    }
}
