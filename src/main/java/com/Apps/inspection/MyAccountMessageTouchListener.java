/*
 * Touch handler bound to a view in MyAccount's message dialog; it acts on every touch event it
 * receives, down and move included, not only on release.
 */
package com.Apps.inspection;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.Apps.manager.ManagerProvider;

/**
 * Dismisses the account dialog, then reopens the options dialog when refresh is set, otherwise
 * closes this screen for the main page.
 */
class MyAccountMessageTouchListener implements View.OnTouchListener {
    final MyAccount account;
    /**
     * Fixed at construction, so a given listener always takes the same branch.
     */
    private final boolean refresh;

    MyAccountMessageTouchListener(MyAccount account, boolean refresh) {
        this.account = account;
        this.refresh = refresh;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        account.dialog.dismiss();
        if (refresh) {
            account.showOptionsDialog();
        } else {
            account.finish();
            ManagerProvider.getInstance().getNavigationManager().openHomePage(account, account);
        }
        // Returning false lets the view's own touch handling run as well.
        return false;
    }
}
