/*
 * Key handler for a dialog on the account screen. A released back key cancels any open options
 * dialog, hides the shared progress indicator, finishes the screen and applies the exit
 * transition.
 */
package com.Apps.inspection;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.Apps.manager.ManagerProvider;
import com.Apps.util.AppUtils;

class MyAccountKeyListener implements DialogInterface.OnKeyListener {
    final MyAccount account;

    MyAccountKeyListener(MyAccount myAccount) {
        this.account = myAccount;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean handled = true;
        // The back key is acted on once per press, when it is released; the menu key is
        // consumed as well
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            // optionsDialog may not have been created yet, so it is checked for null before it is
            // cancelled.
            if (this.account.optionsDialog != null) {
                this.account.optionsDialog.cancel();
            }
            AppUtils.dismissProgress();
            this.account.finish();
            ManagerProvider.getInstance().getNavigationManager().applyExitTransition(this.account, this.account);
        } else if (keyCode != KeyEvent.KEYCODE_MENU) {
            // Any other key returns false, so the dialog's default handling still applies to it.
            handled = false;
        }
        return handled;
    }
}
