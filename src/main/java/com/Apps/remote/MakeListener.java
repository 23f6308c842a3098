/*
 * Receives the loaded makes, an empty array when none matched, or null on failure.
 */
package com.Apps.remote;

public interface MakeListener {
	public void onMakesLoaded(String[] makes);
}
