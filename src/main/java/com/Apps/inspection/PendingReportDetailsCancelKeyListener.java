/*
 * Handles keys for a dialog on PendingReportDetails. On Back release it cancels the options dialog
 * if one exists and clears the progress indicator. It then finishes the screen and opens the
 * account main page.
 */
package com.Apps.inspection;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.Apps.manager.ManagerProvider;
import com.Apps.util.AppUtils;

class PendingReportDetailsCancelKeyListener implements DialogInterface.OnKeyListener {
    final PendingReportDetails details;

    PendingReportDetailsCancelKeyListener(PendingReportDetails details) {
        this.details = details;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (details.optionsDialog != null) {
                details.optionsDialog.cancel();
            }
            AppUtils.dismissProgress();
            details.finish();
            ManagerProvider.getInstance().getNavigationManager().openAccountMainPage(details, details);
            // The Back release is consumed, Menu events are consumed too, and every other key,
            // including the Back key-down, is passed on.
            return true;
        } else return keyCode == KeyEvent.KEYCODE_MENU;
    }
}
