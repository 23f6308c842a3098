package com.Apps.inspection;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.Apps.manager.ManagerProvider;

/**
 * Runs for every motion event delivered, not just a completed tap; returning false leaves the
 * event unconsumed.
 */
class NewMainPageExitTouchListener implements View.OnTouchListener {
    final NewMainPage page;

    NewMainPageExitTouchListener(NewMainPage page) {
        this.page = page;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        page.finish();
        ManagerProvider.getInstance().getNavigationManager().openHomePage(page, page);
        return false;
    }
}
