/*
 * Handles the confirming click of a dialog on MyAccount. It dismisses the dialog first, then asks
 * the navigation manager to open the home page, passing the account as both arguments.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

import com.Apps.manager.ManagerProvider;

class MyAccountConfirmClickListener implements DialogInterface.OnClickListener {
    final MyAccount account;

    MyAccountConfirmClickListener(MyAccount account) {
        this.account = account;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        ManagerProvider.getInstance().getNavigationManager().openHomePage(account, account);
    }
}
