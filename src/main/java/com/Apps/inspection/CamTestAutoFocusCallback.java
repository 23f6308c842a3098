/*
 * Runs when the autofocus started by CamTestFocusClickListener finishes, and then takes the
 * picture through the activity's camera with the activity's shutter, raw and JPEG callbacks.
 */
package com.Apps.inspection;

import android.hardware.Camera;

class CamTestAutoFocusCallback implements Camera.AutoFocusCallback {
    final CamTestFocusClickListener listener;

    CamTestAutoFocusCallback(CamTestFocusClickListener camTestFocusClickListener) {
        this.listener = camTestFocusClickListener;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        // The success flag is never read, so a photo is taken even when focusing fails.
        this.listener.activity.camera.takePicture(this.listener.activity.shutterCallback, this.listener.activity.rawPictureCallback, this.listener.activity.jpegPictureCallback);
    }
}
