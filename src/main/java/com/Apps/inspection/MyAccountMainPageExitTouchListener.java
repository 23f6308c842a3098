package com.Apps.inspection;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.Apps.manager.ManagerProvider;

class MyAccountMainPageExitTouchListener implements View.OnTouchListener {
    final NewMyAccountMainPage page;

    MyAccountMainPageExitTouchListener(NewMyAccountMainPage page) {
        this.page = page;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Runs for each motion event delivered; returning false leaves the event to the view's
        // other handlers.
        page.finish();
        ManagerProvider.getInstance().getNavigationManager().openHomePage(page, page);
        return false;
    }
}
