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
		task.owner.progressDialog.dismiss();
		task.owner.activity.finish();
		return false;
	}

}
