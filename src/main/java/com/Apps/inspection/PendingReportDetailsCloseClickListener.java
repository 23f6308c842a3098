/*
 * Handles a dialog button on PendingReportDetails. It dismisses the dialog before opening the home
 * page through the navigation manager; the details screen itself is not finished here.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

import com.Apps.manager.ManagerProvider;

class PendingReportDetailsCloseClickListener implements DialogInterface.OnClickListener {
    final PendingReportDetails details;

    PendingReportDetailsCloseClickListener(PendingReportDetails details) {
        this.details = details;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        ManagerProvider.getInstance().getNavigationManager().openHomePage(details, details);
    }
}
