/*
 * Handles the back button on PendingReportDetails. It finishes the screen, then opens the home
 * page through the navigation manager, passing the screen as both arguments.
 */
package com.Apps.inspection;

import android.view.View;

import com.Apps.manager.ManagerProvider;

class PendingReportDetailsBackClickListener implements View.OnClickListener {
    final PendingReportDetails details;

    PendingReportDetailsBackClickListener(PendingReportDetails details) {
        this.details = details;
    }

    @Override
    public void onClick(View v) {
        this.details.finish();
        ManagerProvider.getInstance().getNavigationManager().openHomePage(details, details);
    }
}
