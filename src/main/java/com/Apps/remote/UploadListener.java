/*
 * Single-method callback carrying an upload's success flag.
 */
package com.Apps.remote;

public interface UploadListener {
	void onUploadFinished(Boolean success);
}
