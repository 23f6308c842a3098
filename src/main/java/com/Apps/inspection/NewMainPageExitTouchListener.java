/*
 * Leaves NewMainPage on touch: it finishes the page and opens the home page through the navigation
 * manager, passing the page as both arguments.
 */
package com.Apps.inspection;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.Apps.manager.ManagerProvider;

/**
 * Acts once per tap, on the finger's release; returning false leaves the event unconsumed.
 */
class NewMainPageExitTouchListener implements View.OnTouchListener {
    final NewMainPage page;

    NewMainPageExitTouchListener(NewMainPage page) {
        this.page = page;
    }

    /**
     * The lint suppression is needed because the listener acts on touches without calling
     * performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            page.finish();
            ManagerProvider.getInstance().getNavigationManager().openHomePage(page, page);
        }
        return false;
    }
}
