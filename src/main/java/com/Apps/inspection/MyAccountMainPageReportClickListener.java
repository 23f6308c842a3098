/*
 * Handles the report button on NewMyAccountMainPage. It finishes the page, then opens the pending
 * report details screen through the navigation manager, passing the page twice.
 */
package com.Apps.inspection;

import android.view.View;

import com.Apps.manager.ManagerProvider;

class MyAccountMainPageReportClickListener implements View.OnClickListener {
    final NewMyAccountMainPage page;

    MyAccountMainPageReportClickListener(NewMyAccountMainPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.finish();
        ManagerProvider.getInstance().getNavigationManager().openPendingReportDetails(page, page);
    }
}
