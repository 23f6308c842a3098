package com.Apps.inspection;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.Apps.manager.ManagerProvider;
import com.Apps.util.AppUtils;

class PendingReportDetailsDialogKeyListener implements DialogInterface.OnKeyListener {
    final PendingReportDetails details;

    PendingReportDetailsDialogKeyListener(PendingReportDetails details) {
        this.details = details;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back, on its release, dismisses the error dialog, not the options dialog, clears progress,
        // then finishes and returns from report details.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (details.errorDialog != null) {
                details.errorDialog.dismiss();
            }
            AppUtils.dismissProgress();
            details.finish();
            ManagerProvider.getInstance().getNavigationManager().openAccountMainPage(details, details);
            return true;
        } else return keyCode == KeyEvent.KEYCODE_MENU;
    }
}
