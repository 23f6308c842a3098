package com.Apps.inspection;

import android.content.DialogInterface;

import com.Apps.manager.ManagerProvider;

class CompareReportExitClickListener implements DialogInterface.OnClickListener {
    final CompareReportDetails details;

    CompareReportExitClickListener(CompareReportDetails compareReportDetails) {
        this.details = compareReportDetails;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The dialog is dismissed and the screen finished before the exit transition runs, and the
        // activity is passed as both arguments.
        this.details.finish();
        ManagerProvider.getInstance().getNavigationManager().applyExitTransition(this.details, this.details);
    }
}
