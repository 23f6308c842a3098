/*
 * Handles the exit button on NewMainPage. It finishes the page, then opens the home page through
 * the navigation manager, with the page passed twice.
 */
package com.Apps.inspection;

import android.view.View;

import com.Apps.manager.ManagerProvider;

class NewMainPageExitButtonListener implements View.OnClickListener {
    final NewMainPage page;

    NewMainPageExitButtonListener(NewMainPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.finish();
        ManagerProvider.getInstance().getNavigationManager().openHomePage(page, page);
    }
}
