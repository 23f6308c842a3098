package com.Apps.inspection;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.Apps.util.AppUtils;

class CompareReportKeyListener implements DialogInterface.OnKeyListener {
    final CompareReportDetails details;

    CompareReportKeyListener(CompareReportDetails compareReportDetails) {
        this.details = compareReportDetails;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean handled = true;
        // The back key is acted on once per press, when it is released; the menu key is
        // consumed as well
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            // optionsDialog may be null. It and any progress indicator are closed before the
            // screen finishes.
            if (this.details.optionsDialog != null) {
                this.details.optionsDialog.cancel();
            }
            AppUtils.dismissProgress();
            this.details.finish();
        } else if (keyCode != KeyEvent.KEYCODE_MENU) {
            // Other keys return false so the dialog handles them normally.
            handled = false;
        }
        return handled;
    }
}
