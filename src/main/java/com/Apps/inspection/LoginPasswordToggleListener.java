/*
 * Shows or hides the characters in the login page's password field, following the checked state of
 * a compound button.
 */
package com.Apps.inspection;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class LoginPasswordToggleListener implements CompoundButton.OnCheckedChangeListener {
    final LoginPage page;

    LoginPasswordToggleListener(LoginPage loginPage) {
        this.page = loginPage;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecked masks the text with PasswordTransformationMethod, and checked switches to
        // HideReturnsTransformationMethod, which shows the characters as typed.
        if (!isChecked) {
            this.page.passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            this.page.passwordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }
}
