/*
 * Confirms a role choice on MyAccount. The dialog is dismissed first, then the label is matched
 * case-insensitively against four role codes. A label still at "NA" defaults to the repo agent
 * code. Each matched code updates the account's state and the stored identity, then fetches
 * reports through a ReportFetcher bound to the account. Any other label only shows a message
 * dialog.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

import com.Apps.manager.ManagerProvider;
import com.Apps.remote.ReportFetcher;
import com.Apps.util.AppUtils;

/**
 * Applies the role in selectedReportType: sets roleCode, the title and the stored masteridentity, then
 * fetches that role's reports for the saved login id.
 */
class MyAccountRoleClickListener implements DialogInterface.OnClickListener {
    final MyAccount account;

    MyAccountRoleClickListener(MyAccount account) {
        this.account = account;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        ReportFetcher reportFetcher = new ReportFetcher(account);
        // An untouched selection ("NA") is rewritten to "ra", so the first branch below runs; for
        // example, confirming with no pick fetches "ra" reports.
        if (account.selectedReportType.equalsIgnoreCase("NA")) {
            account.roleCode = "ra";
            account.selectedReportType = "ra";
        }
        // Matching ignores case, but the stored identity is always the lower-case code ("re" for
        // repo entry, as MyAccount and the other screens test it).
        if (account.selectedReportType.equalsIgnoreCase("ra")) {
            account.roleCode = "ra";
            ManagerProvider.getInstance().getPreferencesManager().putString("masteridentity", "re");
            account.titleText.setText(account.getString(R.string.repo_agent));
            // Each branch passes the saved loginid together with the same code just put in
            // roleCode, so the fetch matches the role shown in the title.
            reportFetcher.fetchReports(AppUtils.getPreference(account, "loginid"),
                    "ra");
        } else if (account.selectedReportType.equalsIgnoreCase("ve")) {
            account.roleCode = "ve";
            account.titleText.setText(account.getString(R.string.veh_entry));
            ManagerProvider.getInstance().getPreferencesManager().putString("masteridentity", "ve");
            reportFetcher.fetchReports(AppUtils.getPreference(account, "loginid"),
                    "ve");
        } else if (account.selectedReportType.equalsIgnoreCase("ai")) {
            account.roleCode = "ai";
            account.titleText.setText(account.getString(R.string.autoinspekt));
            ManagerProvider.getInstance().getPreferencesManager().putString("masteridentity", "ai");
            reportFetcher.fetchReports(AppUtils.getPreference(account, "loginid"),
                    "ai");
        } else if (account.selectedReportType.equalsIgnoreCase("vd")) {
            account.roleCode = "vd";
            account.titleText.setText(account.getString(R.string.veh_delivery_exist));
            ManagerProvider.getInstance().getPreferencesManager().putString("masteridentity", "vd");
            reportFetcher.fetchReports(AppUtils.getPreference(account, "loginid"),
                    "vd");
        } else {
            // Reached for any label outside the four codes, such as "xy". In that case roleCode,
            // the title and masteridentity keep their earlier values, and nothing is fetched.
            account.showMessageDialog("Please select atleast one record to view reports", true);
        }
    }
}
