/*
 * Callback through which a login result, or null on any failure, reaches the activity.
 */
package com.Apps.remote;

import com.Apps.model.ValueTriple;

public interface LoginListener {
	public void onLoginResult(ValueTriple result);
}
