/*
 * Handles an owner pick on VehicleEntryHomePage. When online, the tapped entry of the page's
 * owners array goes into ownerButton; when offline, an alert is shown instead.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

import com.Apps.util.AppUtils;

/**
 * Puts the chosen owners entry into ownerButton while a network is available.
 */
class EntryOwnerChoiceListener implements DialogInterface.OnClickListener {
    final VehicleEntryHomePage page;

    EntryOwnerChoiceListener(VehicleEntryHomePage vehicleEntryHomePage) {
        this.page = vehicleEntryHomePage;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        if (AppUtils.isNetworkAvailable(page)) {
            try {
                // whichButton indexes owners, so the dialog must list that array in order.
                page.ownerButton.setText(page.owners[whichButton]);

            } catch (Exception e) {
                // An index beyond owners is caught here and printed, and ownerButton keeps its
                // previous text.
                e.printStackTrace();
            }
        } else {
            // When offline, ownerButton is left unchanged.
            AppUtils.showAlert(page, "Internet Status", AppUtils.noInternetMessage);
        }
    }

}
