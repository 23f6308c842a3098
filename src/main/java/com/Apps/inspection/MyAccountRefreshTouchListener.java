/*
 * Touch handler on MyAccount that triggers requestByRole once per gesture, on the release event
 * only; down and move events pass through untouched.
 */
package com.Apps.inspection;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.Apps.util.AppUtils;

class MyAccountRefreshTouchListener implements View.OnTouchListener {
    /**
     * Screen whose requestByRole is called; the reference is fixed at construction.
     */
    final MyAccount account;

    MyAccountRefreshTouchListener(MyAccount myAccount) {
        this.account = myAccount;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouch(View v, MotionEvent event) {
        // On the finger's release, requestByRole runs before the progress indicator is dismissed.
        // false leaves the touch unconsumed.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.account.requestByRole();
            AppUtils.dismissProgress();
        }
        return false;
    }
}
