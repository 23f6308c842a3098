/*
 * Applies the report type held in placeholder once the choice dialog on PendingReportDetails is
 * confirmed. Each of the four codes sets the title, reportType, pageCameraName, the stored
 * masteridentity and canFetch. "NA" shows an error instead. Fetching then depends on the network
 * and on canFetch.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

import com.Apps.common.ToastHelper;
import com.Apps.manager.ManagerProvider;
import com.Apps.messages.Messages;
import com.Apps.util.AppUtils;

class PendingReportDetailsSelectClickListener implements DialogInterface.OnClickListener {
    final PendingReportDetails details;

    PendingReportDetailsSelectClickListener(PendingReportDetails details) {
        this.details = details;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The dialog is dismissed before any branch runs, so it closes even when the choice is
        // rejected.
        dialogInterface.dismiss();
        if (this.details.placeholder.equalsIgnoreCase("ra")) {
            this.details.titleView.setText(this.details.getString(R.string.repo_agent));
            this.details.reportType = "ra";
            ManagerProvider.getInstance().getPreferencesManager().putString("pageCameraName", "Repo Entry");
            // Repo entry is stored as masteridentity "re" while reportType stays "ra";
            // NewMainPageQueueRoutingClickListener tests for "re".
            ManagerProvider.getInstance().getPreferencesManager().putString("masteridentity", "re");
            this.details.canFetch = true;
        } else if (this.details.placeholder.equalsIgnoreCase("ve")) {
            this.details.titleView.setText(this.details.getString(R.string.veh_entry));
            this.details.reportType = "ve";
            ManagerProvider.getInstance().getPreferencesManager().putString("pageCameraName", "Vehicle Entry");
            ManagerProvider.getInstance().getPreferencesManager().putString("masteridentity", "ve");
            this.details.canFetch = true;
        } else if (this.details.placeholder.equalsIgnoreCase("ai")) {
            this.details.titleView.setText(this.details.getString(R.string.autoinspekt));
            this.details.reportType = "ai";
            ManagerProvider.getInstance().getPreferencesManager().putString("pageCameraName", "Inspection");
            ManagerProvider.getInstance().getPreferencesManager().putString("masteridentity", "ai");
            this.details.canFetch = true;
        } else if (this.details.placeholder.equalsIgnoreCase("vd")) {
            this.details.titleView.setText(this.details.getString(R.string.veh_delivery_exist));
            this.details.reportType = "vd";
            ManagerProvider.getInstance().getPreferencesManager().putString("pageCameraName", "Vehicle Exit");
            ManagerProvider.getInstance().getPreferencesManager().putString("masteridentity", "vd");
            this.details.canFetch = true;
        } else if (this.details.placeholder.equalsIgnoreCase("NA")) {
            this.details.canFetch = false;
            this.details.showErrorDialog("Please select any one option to view record", true);
        }
        // Offline, only the no-internet toast is shown, even when canFetch is true.
        if (AppUtils.isNetworkAvailable(details)) {
            if (this.details.canFetch) {
                this.details.fetchReports(this.details.reportType);
            }
        } else {
            ToastHelper.showToast(details, details, Messages.noInternet);
        }
    }
}
