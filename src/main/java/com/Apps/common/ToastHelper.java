/*
 * Shows a message as a toast from any thread by posting a ToastRunnable onto the given activity's
 * UI thread.
 */
package com.Apps.common;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

public class ToastHelper {
	public static Toast toast;

	public static void showToast(Activity fromActivity, Context context, String message) {
		ToastRunnable runner = new ToastRunnable(message, context);
		fromActivity.runOnUiThread(runner);
	}
}
