/*
 * Dialog button handler whose only effect is printing an empty line to standard output; it does
 * not touch the owner page.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class ReportNoOpListener implements DialogInterface.OnClickListener {
    final ReportComparison owner;

    ReportNoOpListener(ReportComparison owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        System.out.println();
    }
}
