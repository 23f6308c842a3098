/*
 * Touch handler for the compare report error dialog. It dismisses the dialog and then, depending
 * on the flag given at construction, either reopens the role dialog or finishes the screen and
 * applies the navigation exit transition.
 */
package com.Apps.inspection;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.Apps.manager.ManagerProvider;

class CompareReportDismissTouchListener implements View.OnTouchListener {
    final CompareReportDetails details;
    private final boolean reopenRoleDialog;

    CompareReportDismissTouchListener(CompareReportDetails compareReportDetails, boolean reopenRoleDialog) {
        this.details = compareReportDetails;
        this.reopenRoleDialog = reopenRoleDialog;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouch(View v, MotionEvent event) {
        this.details.errorDialog.dismiss();
        if (this.reopenRoleDialog) {
            this.details.openRoleDialog();
        } else {
            this.details.finish();
            ManagerProvider.getInstance().getNavigationManager().applyExitTransition(this.details, this.details);
        }
        // Returning false leaves the touch unconsumed, and the handler acts on whatever touch
        // action reaches it, not only a release.
        return false;
    }
}
