/*
 * Handles an exit click on NewMainPage. It finishes the page, then asks the navigation manager to
 * open the home page, passing the page twice.
 */
package com.Apps.inspection;

import android.view.View;

import com.Apps.manager.ManagerProvider;

class NewMainPageExitClickListener implements View.OnClickListener {
    final NewMainPage page;

    NewMainPageExitClickListener(NewMainPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.finish();
        ManagerProvider.getInstance().getNavigationManager().openHomePage(page, page);
    }
}
