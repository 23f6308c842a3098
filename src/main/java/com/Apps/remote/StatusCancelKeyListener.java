/*
 * Clears the "backtoqueue" preference and opens the home page for the owning activity when back is
 * released over a ContractStatusTask's progress dialog, and the request itself keeps running.
 */
package com.Apps.remote;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.Apps.manager.ManagerProvider;

class StatusCancelKeyListener implements DialogInterface.OnKeyListener {
	final ContractStatusTask task;

	StatusCancelKeyListener(ContractStatusTask ref) {
		task = ref;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Only back leaves, once per press (on its up event).
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
			ManagerProvider.getInstance().getPreferencesManager().putBoolean("backtoqueue", false);
			ManagerProvider.getInstance().getNavigationManager().openHomePage(task.owner.activity, task.owner.activity);
		}
		// Returning false lets the cancelable dialog handle back as well.
		return false;
	}
}
