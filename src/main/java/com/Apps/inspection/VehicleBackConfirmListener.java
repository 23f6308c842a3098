/*
 * Dialog button handler for the vehicle details screen. It closes the dialog, stores "backtoqueue"
 * as false and opens the home page, the same exit the contract dialog takes on a blank entry.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class VehicleBackConfirmListener implements DialogInterface.OnClickListener {

    final AutoInspektVehicleDetails screen ;

    VehicleBackConfirmListener( AutoInspektVehicleDetails activityContext ) {
        screen = activityContext ;
    }

    @Override
    public void onClick( DialogInterface dialog , int which ) {
        dialog.dismiss() ;
        com.Apps.manager.ManagerProvider.getInstance().getPreferencesManager().putBoolean( "backtoqueue" , false ) ;
        com.Apps.manager.ManagerProvider.getInstance().getNavigationManager().openHomePage( screen , screen ) ;
    }
}
