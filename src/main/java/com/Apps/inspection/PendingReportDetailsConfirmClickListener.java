/*
 * Confirms the entry/exit choice on PendingReportDetails. It dismisses the dialog, then defaults
 * an unset placeholder to the first option with identity "ve". The title, reportType, canFetch and
 * pageCameraName are then set from the stored masteridentity, not from the placeholder. A fetch
 * follows only when the network is up and a valid type was set.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

import com.Apps.common.ToastHelper;
import com.Apps.manager.ManagerProvider;
import com.Apps.messages.Messages;
import com.Apps.util.AppUtils;

class PendingReportDetailsConfirmClickListener implements DialogInterface.OnClickListener {
    final PendingReportDetails details;
    private final String[] options;

    PendingReportDetailsConfirmClickListener(PendingReportDetails details, String[] options) {
        this.details = details;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // An untouched choice ("NA") becomes options[0] and forces masteridentity to "ve", so the
        // next step takes the vehicle entry branch.
        if (this.details.placeholder.equalsIgnoreCase("NA")) {
            this.details.placeholder = options[0];
            ManagerProvider.getInstance().getPreferencesManager().putString("masteridentity", "ve");
        }
        // masteridentity is also written by PendingReportDetailsTypeClickListener when "ve" or
        // "vd" is picked; for example, after picking "vd" this read selects the vehicle exit
        // branch.
        String identity = ManagerProvider.getInstance().getPreferencesManager().getString("masteridentity");
        if (identity.equalsIgnoreCase("ve")) {
            this.details.titleView.setText(this.details.getString(R.string.veh_entry));
            this.details.reportType = "ve";
            this.details.canFetch = true;
            ManagerProvider.getInstance().getPreferencesManager().putString("pageCameraName", "Vehicle Entry");
            ManagerProvider.getInstance().getPreferencesManager().putString("masteridentity", "ve");
        } else if (identity.equalsIgnoreCase("vd")) {
            this.details.titleView.setText(this.details.getString(R.string.veh_delivery_exist));
            this.details.reportType = "vd";
            this.details.canFetch = true;
            ManagerProvider.getInstance().getPreferencesManager().putString("pageCameraName", "Vehicle Exit");
            ManagerProvider.getInstance().getPreferencesManager().putString("masteridentity", "vd");
        } else {
            // Any other identity, such as "re" or "ai", clears canFetch and shows an error, so no
            // fetch runs below.
            this.details.canFetch = false;
            this.details.showErrorDialog("Please select atleast one record to view reports", true);
        }
        if (AppUtils.isNetworkAvailable(details)) {
            if (this.details.canFetch) {
                this.details.fetchReports(this.details.reportType);
            }
        } else {
            // Offline, only the no-internet toast is shown, whatever canFetch holds.
            ToastHelper.showToast(details, details, Messages.noInternet);
        }
    }
}
