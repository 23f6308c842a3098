/*
 * Touch handler for QueueReportDetails' errorDialog whose action string decides whether the screen
 * is left or kept.
 */
package com.Apps.inspection;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.Apps.manager.ManagerProvider;
import com.Apps.messages.Messages;
import com.Apps.util.AppUtils;

class QueueReportDetailsTouchListener implements View.OnTouchListener {
    final QueueReportDetails details;
    /**
     * Compared with equals, so it must not be null.
     */
    private final String action;

    QueueReportDetailsTouchListener(QueueReportDetails details, String action) {
        this.details = details;
        this.action = action;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // With the no-records message the screen finishes and returns to the stage's main page;
        // any other message only closes the dialog.
        if (this.action.equals(Messages.noRecords)) {
            if (this.details.errorDialog != null) {
                this.details.errorDialog.dismiss();
            }
            AppUtils.dismissProgress();
            this.details.finish();
            ManagerProvider.getInstance().getNavigationManager().openNewMainPage(this.details, this.details);
        }
        // Runs in both branches, so in the no-records case the dialog is dismissed again after the
        // screen finishes.
        this.details.errorDialog.dismiss();
        // Every touch event reaches this method, and false lets the view's own handling run too.
        return false;
    }
}
