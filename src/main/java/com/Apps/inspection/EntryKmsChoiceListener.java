/*
 * Handles a pick from the kilometre range list on VehicleEntryHomePage. When online, it shows the
 * label from the page's kmsOptions and stores, in page.kilometer, the value at the same index of
 * OptionsLists' amount range values. When offline, it only shows an alert.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

import com.Apps.util.AppUtils;
import com.Apps.util.OptionsLists;

/**
 * Stores both the label and the matching value of the chosen amount range.
 */
class EntryKmsChoiceListener implements DialogInterface.OnClickListener {
    final VehicleEntryHomePage page;

    EntryKmsChoiceListener(VehicleEntryHomePage vehicleEntryHomePage) {
        this.page = vehicleEntryHomePage;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (AppUtils.isNetworkAvailable(page)) {
            try {
                // Example: which = 2 shows kmsOptions[2] and stores amountRangVals[2] in
                // kilometer.
                page.kmsEditText.setText(page.kmsOptions[which]);
                // Index-aligned with kmsOptions: entry i of both arrays describes the same
                // range.
                String[] amountRangVals = OptionsLists.getAmountRangeValues();
                // If this array is shorter, the label above is already set while kilometer
                // keeps its earlier value.
                page.kilometer = amountRangVals[which];

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Offline, neither the label nor kilometer changes.
            AppUtils.showAlert(page, "Internet Status", AppUtils.noInternetMessage);
        }

    }

}
