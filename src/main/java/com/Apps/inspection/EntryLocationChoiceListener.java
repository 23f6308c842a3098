/*
 * Handles a location pick on VehicleEntryHomePage. When the network check passes, it copies the
 * tapped entry of the page's locations array into its location button; otherwise it shows an
 * alert.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

import com.Apps.util.AppUtils;

/**
 * Puts the chosen locations entry into locationButton, but only while a network is available.
 */
class EntryLocationChoiceListener implements DialogInterface.OnClickListener {
    final VehicleEntryHomePage page;

    EntryLocationChoiceListener(VehicleEntryHomePage vehicleEntryHomePage) {
        this.page = vehicleEntryHomePage;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        if (AppUtils.isNetworkAvailable(page)) {
            try {
                // whichButton indexes locations, so the dialog must list that array in
                // order.
                page.locationButton.setText(page.locations[whichButton]);

            } catch (Exception e) {
                // An index beyond locations lands here: the stack trace is printed and the button
                // keeps its text.
                e.printStackTrace();
            }
        } else {
            // When offline, the selection is dropped and only an alert is shown.
            AppUtils.showAlert(page, "Internet Status", AppUtils.noInternetMessage);
        }
    }

}
