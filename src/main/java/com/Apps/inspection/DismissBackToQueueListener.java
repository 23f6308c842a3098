/*
 * Handles a dialog button that closes the dialog, stores false under "backtoqueue" in preferences,
 * and then opens the home page from the entry page.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

import com.Apps.manager.ManagerProvider;

class DismissBackToQueueListener implements DialogInterface.OnClickListener {
    final VehicleEntryHomePage page;

    DismissBackToQueueListener(VehicleEntryHomePage vehicleEntryHomePage) {
        this.page = vehicleEntryHomePage;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
        // The flag is written before navigating, so it is already stored when the home page opens.
        ManagerProvider.getInstance().getPreferencesManager().putBoolean("backtoqueue", false);
        ManagerProvider.getInstance().getNavigationManager().openHomePage(page, page);
    }

}
