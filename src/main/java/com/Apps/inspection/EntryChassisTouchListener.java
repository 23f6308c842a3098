/*
 * Checks chassisNoEditText on VehicleEntryHomePage each time a touch is released, then either asks
 * for a chassis or lets registrationEditText take focus by touch.
 */
package com.Apps.inspection;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.Apps.util.AppUtils;

/**
 * Enables touch focus on the registration field only once the chassis number is non-blank.
 */
class EntryChassisTouchListener implements View.OnTouchListener {
    final VehicleEntryHomePage page;

    EntryChassisTouchListener(VehicleEntryHomePage vehicleEntryHomePage) {
        this.page = vehicleEntryHomePage;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // getActionMasked drops the pointer-index bits, so the comparison with ACTION_UP holds in
        // multi-touch gestures.
        switch (event.getActionMasked()) {
            // Only the release is handled, so one tap gives at most one dialog.
            case MotionEvent.ACTION_UP:


                // Because of the trim, text made only of spaces counts as blank and brings up the
                // prompt.
                if (page.chassisNoEditText.getText().toString().trim().length() == 0) {
                    AppUtils.showDialogSafely(page, "Chassis", "Please Select Chassis");
                } else {
                    // Nothing here sets this back to false, so clearing the chassis later leaves
                    // the registration field focusable.
                    page.registrationEditText.setFocusableInTouchMode(true);
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the view's normal touch handling still
        // runs.
        return false;
    }

}
