/*
 * Takes the JPEG bytes of a captured picture, hands them to a background save task, and restarts
 * the camera preview.
 */
package com.Apps.inspection;

import android.hardware.Camera;
import android.util.Log;

class CamTestJpegPictureCallback implements Camera.PictureCallback {
    final CamTestActivity activity;

    CamTestJpegPictureCallback(CamTestActivity cameraTestActivity) {
        this.activity = cameraTestActivity;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        new CamTestSavePhotoTask(this.activity).execute(new byte[][]{data});
        // The preview restarts at once, while the save task may still be writing the file in the
        // background.
        this.activity.startPreview();
        Log.d("CamTestActivity", "onPictureTaken - jpeg");
    }
}
