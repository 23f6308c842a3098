/*
 * Receives the raw-data stage of a capture and only logs it; the byte array and camera are not
 * used.
 */
package com.Apps.inspection;

import android.hardware.Camera;
import android.util.Log;

class CamTestRawPictureCallback implements Camera.PictureCallback {
    final CamTestActivity activity;

    CamTestRawPictureCallback(CamTestActivity cameraTestActivity) {
        this.activity = cameraTestActivity;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        Log.d("CamTestActivity", "onPictureTaken - raw");
    }
}
