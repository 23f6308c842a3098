package com.Apps.inspection;

import android.content.Context;
import android.content.DialogInterface;

import com.Apps.util.AppUtils;

/**
 * Puts the chosen ownerOptions entry into ownerText while a network is available.
 */
class SetQFromChoiceListener implements DialogInterface.OnClickListener {
    final VehicleEntryHomePage page;

    SetQFromChoiceListener(VehicleEntryHomePage vehicleEntryHomePage) {
        this.page = vehicleEntryHomePage;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        if (AppUtils.isNetworkAvailable(page)) {
            try {
                // whichButton indexes ownerOptions, so the dialog must list that array in order.
                page.ownerText.setText(page.ownerOptions[whichButton]);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // When offline, ownerText is left unchanged.
            AppUtils.showAlert((Context) page, "Internet Status", AppUtils.noInternetMessage);
        }
    }

}
