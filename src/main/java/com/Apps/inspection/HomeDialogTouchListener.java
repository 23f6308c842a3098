/*
 * Touch handler for the home page's confirm dialog, whose action string chooses the outcome.
 * "exit", in any case, dismisses the dialog and sends the user to the device home screen. Any
 * other action logs the user out by blanking the logincompleted preference and opening the login
 * page with a fade.
 */
package com.Apps.inspection;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.Apps.util.AppUtils;

class HomeDialogTouchListener implements View.OnTouchListener {
    final HomePage page;
    private final String action;

    HomeDialogTouchListener(HomePage homePage, String action) {
        this.page = homePage;
        this.action = action;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouch(View v, MotionEvent event) {
        if (this.action.equalsIgnoreCase("exit")) {
            this.page.exitDialog.dismiss();
            Intent exitIntent = new Intent(Intent.ACTION_MAIN);
            exitIntent.addCategory(Intent.CATEGORY_HOME);
            // FLAG_ACTIVITY_NEW_TASK starts the launcher home in its own task; the app's
            // activities are not finished here.
            exitIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.page.startActivity(exitIntent);
        } else {
            // Logout consumes the whole touch, so it acts on the release alone; exit returns false.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The stored logincompleted value is blanked before LoginPage opens.
                AppUtils.savePreference(this.page, "logincompleted", "");
                Intent intent = new Intent(this.page, LoginPage.class);
                this.page.startActivity(intent);
                this.page.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
            }
            return true;
        }
        return false;
    }
}
