/*
 * Close button handler that finishes the account screen and then applies the navigation manager's
 * exit transition, giving the account screen for both parameters.
 */
package com.Apps.inspection;

import android.view.View;

import com.Apps.manager.ManagerProvider;

class MyAccountCloseClickListener implements View.OnClickListener {
    final MyAccount account;

    MyAccountCloseClickListener(MyAccount myAccount) {
        this.account = myAccount;
    }

    @Override
    public void onClick(View v) {
        this.account.finish();
        ManagerProvider.getInstance().getNavigationManager().applyExitTransition(this.account, this.account);
    }
}
