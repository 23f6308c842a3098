/*
 * Starts one focus-then-capture cycle per tap on the activity's camera, guarded by the activity's
 * shared capturing flag.
 */
package com.Apps.inspection;

import android.view.View;

class CamTestFocusClickListener implements View.OnClickListener {
    final CamTestActivity activity;

    CamTestFocusClickListener(CamTestActivity cameraTestActivity) {
        this.activity = cameraTestActivity;
    }

    @Override
    public void onClick(View view) {
        // Taps that arrive while a capture is under way are ignored until capturing is set back to
        // false.
        if (!this.activity.capturing) {
            this.activity.capturing = true;
            this.activity.camera.autoFocus(new CamTestAutoFocusCallback(this));
        }
    }
}
