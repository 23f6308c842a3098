/*
 * Carries a message and context from ToastHelper onto the UI thread, where a quick series of calls
 * rewrites one centered toast instead of stacking new ones.
 */
package com.Apps.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

/** Shows the message in the shared toast, reusing the toast when it already exists.
 * Posted to the UI thread by ToastHelper.
 */
class ToastRunnable implements Runnable {

	private final String message;
	private final Context context;

	ToastRunnable(String message, Context context) {
		this.message = message;
		this.context = context;
	}

	@Override
	public void run() {

		// An existing toast gets new text in place, so a second message replaces the first; a null
		// or empty message shows the fallback text instead.
		if (ToastHelper.toast != null) {
			if (!TextUtils.isEmpty(message))
				ToastHelper.toast.setText(message);
			else
				ToastHelper.toast.setText("Server Error");
		} else {
			if (!TextUtils.isEmpty(message)) {
				ToastHelper.toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
			} else {
				ToastHelper.toast = Toast.makeText(context, "Server Error", Toast.LENGTH_SHORT);
			}
		}

		ToastHelper.toast.setGravity(Gravity.CENTER, 0, 0);
		ToastHelper.toast.show();
	}

}
