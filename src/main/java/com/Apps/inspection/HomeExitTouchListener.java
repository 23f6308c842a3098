/*
 * Touch handler that opens the home page's confirm dialog with the "exit" action. It reacts to
 * each touch event it receives, not only to a release.
 */
package com.Apps.inspection;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class HomeExitTouchListener implements View.OnTouchListener {
    final HomePage page;

    HomeExitTouchListener(HomePage homePage) {
        this.page = homePage;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouch(View v, MotionEvent event) {
        this.page.showExitDialog("Do you want to exit from this app?", "exit");
        return false;
    }
}
