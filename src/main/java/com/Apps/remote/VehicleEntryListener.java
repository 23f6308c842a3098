/*
 * Receives the entry outcome: true when parsing completes, false otherwise.
 */
package com.Apps.remote;

public interface VehicleEntryListener {
	
	public void onResult(Boolean status);

}
