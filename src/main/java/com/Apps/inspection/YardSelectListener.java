package com.Apps.inspection;

import android.content.DialogInterface;
import android.widget.TextView;

import com.Apps.manager.ManagerProvider;

class YardSelectListener implements DialogInterface.OnClickListener {
    final VehicleEntryHomePage owner;
    private final TextView view;

    YardSelectListener(VehicleEntryHomePage owner, TextView view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // If no yard is chosen yet, the first code is used and saved as selYardCode. An empty
        // yardCodes would throw here.
        if (this.owner.selectedYardCode.equals("NA")) {
            this.owner.selectedYardCode = ((String) this.owner.yardCodes.get(0));
            ManagerProvider.getInstance().getPreferencesManager().putString("selYardCode", this.owner.selectedYardCode);
        }
        // The shown text comes from selectedYardLabel, not from which.
        this.view.setText(this.owner.selectedYardLabel);
    }
}
