package com.Apps.inspection;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.Apps.manager.ManagerProvider;

/**
 * Dialog key handler on VehicleEntryHomePage: BACK leaves the page and MENU is swallowed.
 */
class BackKeyListener implements DialogInterface.OnKeyListener {
    final VehicleEntryHomePage page;

    BackKeyListener(VehicleEntryHomePage vehicleEntryHomePage) {
        this.page = vehicleEntryHomePage;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode,
                         KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            // Dismiss the dialog when the BACK key is released, once per press
            dialog.dismiss();
            // The "backtoqueue" flag is cleared before navigating back.
            ManagerProvider.getInstance().getPreferencesManager().putBoolean("backtoqueue", false);
            ManagerProvider.getInstance().getNavigationManager().openHomePage(page, page);
            // Returning true consumes the release so no default handling follows.
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }

        // Keys other than BACK and MENU keep their default handling.
        return false;
    }

}
