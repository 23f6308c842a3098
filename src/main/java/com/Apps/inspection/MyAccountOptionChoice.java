/*
 * Stores the index and the option string picked in the account screen's report type dialog.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class MyAccountOptionChoice implements DialogInterface.OnClickListener {
    final MyAccount account;
    private final String[] options;

    MyAccountOptionChoice(MyAccount myAccount, String[] options) {
        this.account = myAccount;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // MyAccountViewChoice later reads selectedReportType to choose which reports to fetch.
        this.account.selectedOption = which;
        // which must be a valid index into the options array given at construction.
        this.account.selectedReportType = this.options[which];
        // Case is folded only for ve and vd, so "VE" becomes "ve"; any other option is kept
        // exactly as given.
        if (this.account.selectedReportType.equalsIgnoreCase("ve")) {
            this.account.selectedReportType = "ve";
        } else if (this.account.selectedReportType.equalsIgnoreCase("vd")) {
            this.account.selectedReportType = "vd";
        }
    }
}
