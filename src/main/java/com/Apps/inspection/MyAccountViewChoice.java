/*
 * Confirms the account screen's report type choice. It dismisses the dialog, and for ve or vd it
 * sets the title, the role code and the masteridentity preference, then fetches that type's
 * reports for the saved login id. Any other type shows a message dialog.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

import com.Apps.remote.ReportFetcher;
import com.Apps.manager.ManagerProvider;
import com.Apps.util.AppUtils;

class MyAccountViewChoice implements DialogInterface.OnClickListener {
    final MyAccount account;

    MyAccountViewChoice(MyAccount myAccount) {
        this.account = myAccount;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // An untouched choice ("NA") defaults to ve and writes the preference here, so the ve
        // branch below runs and writes it again.
        if (this.account.selectedReportType.equalsIgnoreCase("NA")) {
            ManagerProvider.getInstance().getPreferencesManager().putString("masteridentity", "ve");
            this.account.roleCode = "ve";
            this.account.selectedReportType = "ve";
        }
        ReportFetcher reportFetcher = new ReportFetcher(this.account);
        // Type matching ignores case, while roleCode and masteridentity are always stored in lower
        // case.
        if (this.account.selectedReportType.equalsIgnoreCase("ve")) {
            this.account.titleText.setText(this.account.getString(R.string.veh_entry));
            this.account.roleCode = "ve";
            ManagerProvider.getInstance().getPreferencesManager().putString("masteridentity", "ve");
            reportFetcher.fetchReports(AppUtils.getPreference(this.account, "loginid"), "ve");
        } else if (this.account.selectedReportType.equalsIgnoreCase("vd")) {
            this.account.titleText.setText(this.account.getString(R.string.veh_delivery_exist));
            ManagerProvider.getInstance().getPreferencesManager().putString("masteridentity", "vd");
            this.account.roleCode = "vd";
            reportFetcher.fetchReports(AppUtils.getPreference(this.account, "loginid"), "vd");
        } else {
            this.account.showMessageDialog("Please select atleast one record to view reports", true);
        }
    }
}
