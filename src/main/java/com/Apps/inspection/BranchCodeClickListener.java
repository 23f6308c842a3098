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
        // The match ignores case. In directyms mode, branches are loaded instead of the stored
        // code being read.
        if (this.owner.entryMode.equalsIgnoreCase("directyms")) {
            this.owner.loadBranches();
            return;
        }
        String branchCode = ManagerProvider.getInstance()
                .getPreferencesManager().getString("selBranchCode");
        // If no selBranchCode is stored, the text shows NA.
        if (branchCode != null) {
            this.owner.branchCodeText.setText(branchCode);
            return;
        }
        this.owner.branchCodeText.setText("NA");
    }
}
