/*
 * Handles the confirm button of VehicleEntryHomePage's contract-number prompt. Blank input opens
 * the prompt again with the same key. Otherwise, when the network is available, the trimmed number
 * is saved on the page and ContractLoader is asked for the report status, using the stored login
 * id and type "VE". When offline, only an alert is shown.
 */
package com.Apps.inspection;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.Apps.messages.Messages;
import com.Apps.remote.ContractLoader;
import com.Apps.util.AppUtils;

/**
 * Checks the id typed into the dialog and requests its report status.
 */
class EntryContractConfirmListener implements DialogInterface.OnClickListener {
    /**
     * Passed back to showContractDialog, so a prompt reopened after blank input is built with the
     * same key.
     */
    private final String key;
    final VehicleEntryHomePage page;

    EntryContractConfirmListener(VehicleEntryHomePage vehicleEntryHomePage, String key) {
        this.page = vehicleEntryHomePage;
        this.key = key;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        // The dialog's EditText must have view id 1; otherwise contractField is null and the next line
        // throws.
        EditText contractField = (EditText) ((Dialog) dialog).findViewById(1);
        // Blank or whitespace-only input reloads the page with key and shows the required-field
        // toast.
        if (contractField.getText().toString().trim().length() == 0) {
            // The prompt is shown again and the toast then appears over it, so the user can retype
            // at once.
            page.showContractDialog(key);
            Toast.makeText(page, Messages.contractRequired, Toast.LENGTH_LONG).show();
        } else {
            // Set before the network check, so it is true even when offline.
            page.busy = true;

            // When offline, pendingContractNo keeps its earlier value and no request is sent.
            if (AppUtils.isNetworkAvailable(page)) {
                // Kept for SetDirectYmsListener, which copies it into contractNoButton.
                page.pendingContractNo = contractField.getText().toString().trim();


                // The field is trimmed again here instead of reading pendingContractNo; both give
                // the same string.
                new ContractLoader(page).fetchReportStatus(AppUtils.getPreference(page, "loginid"),
                        contractField.getText().toString().trim(), "VE");


            } else {
                AppUtils.showAlert(page, "Internet Status", AppUtils.noInternetMessage);
            }
        }
    }

}
