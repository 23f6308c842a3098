/*
 * Shows the completed list from NewMyAccountMainPage. For login role "1" it first resets
 * masteridentity to "NA". It then stores "completed" as page_pending_queue and reopens My Account;
 * the page itself is not finished.
 */
package com.Apps.inspection;

import android.view.View;

import com.Apps.manager.ManagerProvider;
import com.Apps.util.AppUtils;

class MyAccountMainPageCompletedClickListener implements View.OnClickListener {
    final NewMyAccountMainPage page;

    MyAccountMainPageCompletedClickListener(NewMyAccountMainPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.getPreference(page, "loginrole").equals("1")) {
            ManagerProvider.getInstance().getPreferencesManager().putString("masteridentity", "NA");
        }
        // Both preference writes come before openMyAccount, so they are already stored when
        // navigation starts.
        ManagerProvider.getInstance().getPreferencesManager().putString("page_pending_queue", "completed");
        ManagerProvider.getInstance().getNavigationManager().openMyAccount(page, page);
    }
}
