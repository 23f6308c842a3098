/*
 * Routes app log lines to Android's Log under one fixed tag, gated by a global switch. log
 * prefixes each message with the simple class name of the tag object and picks a priority from a
 * number, skipping empty messages; the five helpers write unconditionally.
 */
package com.Apps.common;

import android.text.TextUtils;
import android.util.Log;

public class DebugLog {

	/**
	 * Global switch read only by log; calling error, info, warn, verbose or debug directly ignores
	 * it.
	 */
	public static boolean enabled = false;

	// level: 0 verbose, 1 info, 2 warn, 3 error, anything else debug
	public static void log(Object tag, String message, int level) {
		if (enabled) {
			if (!TextUtils.isEmpty(message)) {
				String mytag = tag.getClass().getSimpleName() + "::" + message;
				switch (level) {
				case 0:
					DebugLog.verbose(mytag);
					break;
				case 1:
					DebugLog.info(mytag);
					break;
				case 2:
					DebugLog.warn(mytag);
					break;
				case 3:
					DebugLog.error(mytag);
					break;
				default:
					DebugLog.debug(mytag);
					break;
				}
			}
		}
	}

	public static void error(String message) {
		Log.e("YMSAPP", message);
	}

	public static void info(String message) {
		Log.i("YMSAPP", message);
	}

	public static void warn(String message) {
		Log.w("YMSAPP", message);
	}

	public static void verbose(String message) {
		Log.v("YMSAPP", message);
	}

	public static void debug(String message) {
		Log.d("YMSAPP", message);
	}
}
