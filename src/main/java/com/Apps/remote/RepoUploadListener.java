/*
 * Callback told whether a repossession upload's reply was received and parsed.
 */
package com.Apps.remote;

public interface RepoUploadListener {
	void onUploadResult(Boolean status);
}
