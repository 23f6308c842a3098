/*
 * Key handler for a dialog on QueueReportDetails. Only the release of Back acts, closing
 * errorDialog when set, hiding progress, finishing and opening the new main page; menu presses are
 * consumed, and every other key, including Back's key-down, returns false.
 */
package com.Apps.inspection;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.Apps.manager.ManagerProvider;
import com.Apps.util.AppUtils;

class QueueReportDetailsKeyListener implements DialogInterface.OnKeyListener {
    final QueueReportDetails details;

    QueueReportDetailsKeyListener(QueueReportDetails details) {
        this.details = details;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back, on its release, dismisses the error dialog, clears progress, then finishes and
        // returns to the stage's main page, as the screen's own back key does.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (details.errorDialog != null) {
                details.errorDialog.dismiss();
            }
            AppUtils.dismissProgress();
            details.finish();
            ManagerProvider.getInstance().getNavigationManager().openNewMainPage(details, details);
            // Returning true stops the dialog from running its own Back handling for this release.
            return true;
        } else return keyCode == KeyEvent.KEYCODE_MENU;
    }
}
