/*
 * Receives the upload outcome: true, false, or null when no reply body exists.
 */
package com.Apps.remote;

public interface ResultCallback {
    void onResult(Boolean success);
}
