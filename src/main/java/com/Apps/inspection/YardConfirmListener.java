/*
 * OK handler for the yard dialog on VehicleEntryHomePage. It closes the dialog, defaults
 * selectedBranchCode to the first code while it is still "NA", and shows selectedBranch in the
 * given TextView.
 */
package com.Apps.inspection;

import android.content.DialogInterface;
import android.widget.TextView;

import com.Apps.manager.ManagerProvider;

class YardConfirmListener implements DialogInterface.OnClickListener {
    final VehicleEntryHomePage owner;
    private final TextView view;

    YardConfirmListener(VehicleEntryHomePage owner, TextView view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissing first means the dialog closes even if the fallback below throws.
        dialog.dismiss();
        // If no yard is chosen yet, the first code is used and saved as selYardCode. An empty
        // branchCodes would throw here.
        if (this.owner.selectedBranchCode.equals("NA")) {
            this.owner.selectedBranchCode = ((String) this.owner.branchCodes.get(0));
            // Saving the default keeps preferences in step with it, just as a row pick would.
            ManagerProvider.getInstance().getPreferencesManager().putString("selYardCode", this.owner.selectedBranchCode);
        }
        // The shown text comes from selectedBranch, not from which.
        this.view.setText(this.owner.selectedBranch);
    }
}
