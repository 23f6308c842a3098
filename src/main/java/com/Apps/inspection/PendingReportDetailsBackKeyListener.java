/*
 * Handles keys for a dialog on PendingReportDetails. Back leaves the screen for the account main
 * page, and Menu events are swallowed. Every other key returns false so the dialog handles it
 * normally.
 */
package com.Apps.inspection;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.Apps.manager.ManagerProvider;
import com.Apps.util.AppUtils;

class PendingReportDetailsBackKeyListener implements DialogInterface.OnKeyListener {
    final PendingReportDetails details;

    PendingReportDetailsBackKeyListener(PendingReportDetails details) {
        this.details = details;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back, on its release, cancels any open options dialog and the progress indicator, then
        // finishes and returns through returnFromReportDetails.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (this.details.optionsDialog != null) {
                this.details.optionsDialog.cancel();
            }
            AppUtils.dismissProgress();
            this.details.finish();
            ManagerProvider.getInstance().getNavigationManager().openAccountMainPage(this.details, this.details);
            // Returning true marks the Back release as consumed. The Back key-down is not matched
            // here, so it returns false and reaches the dialog.
            return true;
        } else return keyCode == KeyEvent.KEYCODE_MENU;
    }
}
