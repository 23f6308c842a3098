package com.Apps.inspection;

import android.content.DialogInterface;

class SetTFromChoiceListener implements DialogInterface.OnClickListener {
    final VehicleEntryHomePage page;

    SetTFromChoiceListener(VehicleEntryHomePage vehicleEntryHomePage) {
        this.page = vehicleEntryHomePage;
    }

    /**
     * whichButton indexes vehicleTypeItems, so the dialog must list that array in order.
     */
    public void onClick(DialogInterface dialog, int whichButton) {
        page.vehicleTypeButton.setText(page.vehicleTypeItems[whichButton]);

    }

}
