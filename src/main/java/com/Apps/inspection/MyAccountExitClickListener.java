package com.Apps.inspection;

import android.content.DialogInterface;

import com.Apps.manager.ManagerProvider;

class MyAccountExitClickListener implements DialogInterface.OnClickListener {
	final MyAccount account;

	MyAccountExitClickListener(MyAccount myAccount) {
		this.account = myAccount;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The dialog is dismissed and the screen finished before the exit transition runs, and the
		// activity is passed as both arguments.
		dialog.dismiss();
		this.account.finish();
		ManagerProvider.getInstance().getNavigationManager().applyExitTransition(this.account, this.account);
	}
}
