package com.Apps.remote;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.Apps.manager.ManagerProvider;

class ContractCheckCancelKeyListener implements DialogInterface.OnKeyListener {
	final ContractCheckTask task;

	ContractCheckCancelKeyListener(ContractCheckTask ref) {
		task = ref;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		ManagerProvider.getInstance().getPreferencesManager().putBoolean("backtoqueue", false);
		ManagerProvider
				.getInstance()
				.getNavigationManager()
				.openHomePage(task.owner.activity,
						task.owner.activity);
		return false;
	}
}
