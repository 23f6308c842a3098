/*
 * Opens the queue from NewMainPage. It finishes the page, stores "queue" under direct_account,
 * then opens the queue report details through the navigation manager.
 */
package com.Apps.inspection;

import android.view.View;

import com.Apps.manager.ManagerProvider;

class NewMainPageQueueOpenClickListener implements View.OnClickListener {
    final NewMainPage page;

    NewMainPageQueueOpenClickListener(NewMainPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.finish();
        ManagerProvider.getInstance().getPreferencesManager().putString("direct_account", "queue");
        ManagerProvider.getInstance().getNavigationManager().openQueueReportDetails(page, page);
    }
}
