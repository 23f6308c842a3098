package com.Apps.remote;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.Apps.manager.ManagerProvider;
import com.Apps.util.AppUtils;

/**
 * Ends the current screen when back is pressed on the progress dialog.
 */
class CancelKeyListener implements DialogInterface.OnKeyListener {
	
	final SubmitRequestTask task;

	CancelKeyListener(SubmitRequestTask task) {
		this.task = task;
	}
	
	/**
	 * Runs for every key event, so only the up event of back acts, once per press. Returning false
	 * leaves the dialog free to handle the key too, for example cancelling on back.
	 */
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
			AppUtils.dismissProgress();
			task.owner.activity.finish();
			ManagerProvider.getInstance().getNavigationManager().openHomePage(task.owner.activity, task.owner.activity);		
		}
		return false;
	}
}
