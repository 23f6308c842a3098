/*
 * Shutter callback for the test capture; it only logs the shutter moment and changes no state.
 */
package com.Apps.inspection;

import android.hardware.Camera;
import android.util.Log;

class CamTestShutterCallback implements Camera.ShutterCallback {
    final CamTestActivity activity;

    CamTestShutterCallback(CamTestActivity cameraTestActivity) {
        this.activity = cameraTestActivity;
    }

    @Override
    public void onShutter() {
        Log.d("CamTestActivity", "onShutter'd");
    }
}
