/*
 * Dismisses the YmsController's progress dialog and finishes its activity when back is released
 * over a YmsFetchTask's dialog, and the request itself is not cancelled.
 */
package com.Apps.remote;

import android.content.DialogInterface;
import android.view.KeyEvent;

class YmsCancelKeyListener implements DialogInterface.OnKeyListener {
	final YmsFetchTask task;

	YmsCancelKeyListener(YmsFetchTask ref) {
		task = ref;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Only back cancels, once per press (on its up event).
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
			task.owner.progressDialog.dismiss();
			task.owner.activity.finish();
		}
		return false;
	}

}
