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
        // Acts once, on the finger's release; returning false leaves the event to the view's
        // other handlers.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            page.finish();
            ManagerProvider.getInstance().getNavigationManager().openHomePage(page, page);
        }
        return false;
    }
}
