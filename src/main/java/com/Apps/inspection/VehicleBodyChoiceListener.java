/*
 * Body-type dialog handler for RepoAgentDocumentSecond; the tapped index selects a name from the
 * owner's bodyNames array.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

/**
 * Shows only the picked label. No selected value is recorded for this field.
 */
class VehicleBodyChoiceListener implements DialogInterface.OnClickListener {
    final RepoAgentDocumentSecond owner;

    VehicleBodyChoiceListener(RepoAgentDocumentSecond owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // bodyNames must list names in the dialog's order.
        this.owner.vehicleBodyButton.setText(this.owner.bodyNames[which]);
    }
}
