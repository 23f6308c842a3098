package com.Apps.inspection;

import android.view.View;

import com.Apps.manager.ManagerProvider;

class MyAccountCloseLogoutClickListener implements View.OnClickListener {
	final MyAccount account;

	MyAccountCloseLogoutClickListener(MyAccount myAccount) {
		this.account = myAccount;
	}

	@Override
	public void onClick(View v) {
		// Finishes first, then applies the same exit transition as the close button.
		this.account.finish();
		ManagerProvider.getInstance().getNavigationManager().applyExitTransition(this.account, this.account);
	}
}
