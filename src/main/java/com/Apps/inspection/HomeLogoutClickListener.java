/*
 * Click handler that asks the home page to show its confirm dialog with a logout prompt and the
 * "logout" action.
 */
package com.Apps.inspection;

import android.view.View;

class HomeLogoutClickListener implements View.OnClickListener {
    final HomePage page;

    HomeLogoutClickListener(HomePage homePage) {
        this.page = homePage;
    }

    @Override
    public void onClick(View v) {
        this.page.showExitDialog("Do you want to LOGOUT ?", "logout");
    }
}
