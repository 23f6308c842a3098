/*
 * The JsonPostTask callback; it runs on the UI thread and must handle a null result.
 */
package com.Apps.net;

import org.json.JSONObject;

/**
 * Receives the collector's JSON reply to a JsonPostTask, or null when the post failed.
 */
public interface JsonCallback {
	public void onJsonReceived(JSONObject result);
}
