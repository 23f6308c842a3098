/*
 * Handles a dialog button on PendingReportDetails. It dismisses the dialog, then opens the home
 * page through the navigation manager; the screen itself is not finished.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

import com.Apps.manager.ManagerProvider;

class PendingReportDetailsDismissClickListener implements DialogInterface.OnClickListener {
    final PendingReportDetails details;

    PendingReportDetailsDismissClickListener(PendingReportDetails details) {
        this.details = details;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        ManagerProvider.getInstance().getNavigationManager().openHomePage(details, details);
    }
}
