/*
 * Declares the callback that receives a loaded array of location strings.
 */
package com.Apps.remote;

public interface LocationCallback {
	public void onLocationsLoaded(String[] arr);
}
