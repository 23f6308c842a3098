/*
 * Records a pick in a single-choice list on MyAccount without dismissing the dialog. The clicked
 * index goes to selectedOption and the label at that index to selectedReportType.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class MyAccountOptionClickListener implements DialogInterface.OnClickListener {
    final MyAccount account;
    private final String[] options;

    MyAccountOptionClickListener(MyAccount account, String[] options) {
        this.account = account;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        account.selectedOption = i;
        // i must index into options; this label is what MyAccountRoleClickListener later matches.
        account.selectedReportType = options[i];
    }
}
