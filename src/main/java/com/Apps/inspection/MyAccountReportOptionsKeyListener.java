/*
 * Key handler for a dialog on MyAccount. Back on release cancels optionsDialog if present, hides
 * progress, finishes the screen and opens the account main page; menu presses are consumed, and
 * every other key, including Back's key-down, returns false for normal handling.
 */
package com.Apps.inspection;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.Apps.manager.ManagerProvider;
import com.Apps.util.AppUtils;

class MyAccountReportOptionsKeyListener implements DialogInterface.OnKeyListener {
    final MyAccount account;

    MyAccountReportOptionsKeyListener(MyAccount account) {
        this.account = account;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back, on its release, closes any options dialog and the progress indicator before
        // finishing, so neither outlives this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (account.optionsDialog != null) {
                account.optionsDialog.cancel();
            }
            AppUtils.dismissProgress();
            account.finish();
            ManagerProvider.getInstance().getNavigationManager().openAccountMainPage(account, account);
            // Returning true stops the dialog's own Back handling for this release.
            return true;
        } else return keyCode == KeyEvent.KEYCODE_MENU;
    }
}
