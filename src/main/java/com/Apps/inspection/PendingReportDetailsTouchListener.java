/*
 * Handles touches for the error dialog on PendingReportDetails, configured by action and refresh.
 * For the no-records message it dismisses the error dialog and progress, finishes the screen and
 * opens the account main page. It then dismisses the error dialog and, when refresh is set,
 * reopens the option dialog.
 */
package com.Apps.inspection;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.Apps.manager.ManagerProvider;
import com.Apps.messages.Messages;
import com.Apps.util.AppUtils;

class PendingReportDetailsTouchListener implements View.OnTouchListener {
    final PendingReportDetails details;
    private final String action;
    private final boolean refresh;

    PendingReportDetailsTouchListener(PendingReportDetails details, String action, boolean refresh) {
        this.details = details;
        this.action = action;
        this.refresh = refresh;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // action is compared with Messages.noRecords by exact equality; other messages skip the
        // exit step.
        if (this.action.equals(Messages.noRecords)) {
            if (this.details.errorDialog != null) {
                this.details.errorDialog.dismiss();
            }
            AppUtils.dismissProgress();
            this.details.finish();
            ManagerProvider.getInstance().getNavigationManager().openAccountMainPage(this.details, this.details);
        }
        this.details.errorDialog.dismiss();
        if (refresh) {
            this.details.showOptionDialog();
        }
        // Returning false leaves the touch unconsumed for the view's other handlers.
        return false;
    }
}
