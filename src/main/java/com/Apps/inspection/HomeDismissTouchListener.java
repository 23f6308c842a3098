/*
 * Touch handler that dismisses the home page's exit dialog on any touch and returns false, so the
 * event stays unconsumed.
 */
package com.Apps.inspection;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class HomeDismissTouchListener implements View.OnTouchListener {
    final HomePage page;

    HomeDismissTouchListener(HomePage homePage) {
        this.page = homePage;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouch(View v, MotionEvent event) {
        this.page.exitDialog.dismiss();
        return false;
    }
}
