/*
 * Handles the exit button on NewMyAccountMainPage. It finishes the page, then opens the home page
 * through the navigation manager, with the page passed twice.
 */
package com.Apps.inspection;

import android.view.View;

import com.Apps.manager.ManagerProvider;

class MyAccountMainPageExitClickListener implements View.OnClickListener {
    final NewMyAccountMainPage page;

    MyAccountMainPageExitClickListener(NewMyAccountMainPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.finish();
        ManagerProvider.getInstance().getNavigationManager().openHomePage(page, page);
    }
}
