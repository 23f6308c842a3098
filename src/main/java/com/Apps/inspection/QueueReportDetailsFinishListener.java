/*
 * Button handler that leaves QueueReportDetails for the home page through the shared navigation
 * manager from ManagerProvider.
 */
package com.Apps.inspection;

import android.view.View;

import com.Apps.manager.ManagerProvider;

class QueueReportDetailsFinishListener implements View.OnClickListener {
    /**
     * Screen that is finished and passed as both arguments of openHomePage.
     */
    final QueueReportDetails details;

    QueueReportDetailsFinishListener(QueueReportDetails details) {
        this.details = details;
    }

    @Override
    public void onClick(View v) {
        // Finished before navigating so the queue screen is not kept under the main page.
        this.details.finish();
        ManagerProvider.getInstance().getNavigationManager().openHomePage(details, details);
    }
}
