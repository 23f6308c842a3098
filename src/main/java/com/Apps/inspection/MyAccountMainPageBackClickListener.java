/*
 * Handles the back button on NewMyAccountMainPage. It finishes the page, then opens the home page
 * through the navigation manager, passing the page as both context and caller.
 */
package com.Apps.inspection;

import android.view.View;

import com.Apps.manager.ManagerProvider;

class MyAccountMainPageBackClickListener implements View.OnClickListener {
    final NewMyAccountMainPage page;

    MyAccountMainPageBackClickListener(NewMyAccountMainPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.finish();
        ManagerProvider.getInstance().getNavigationManager().openHomePage(page, page);
    }
}
