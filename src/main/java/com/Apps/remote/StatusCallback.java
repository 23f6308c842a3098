/*
 * Callback that receives a single Boolean outcome through onResult.
 */
package com.Apps.remote;

public interface StatusCallback {
	
	public void onResult(Boolean status);

}
