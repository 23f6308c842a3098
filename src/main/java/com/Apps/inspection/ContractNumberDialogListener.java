/*
 * Handles the button of the contract-number dialog on the vehicle details screen. A blank entry
 * sends the user home. A non-blank one marks the contract as entered and, when a network is
 * available, has ContractLoader fetch the contract for the saved login id.
 */
package com.Apps.inspection;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.Apps.remote.ContractLoader;

class ContractNumberDialogListener implements DialogInterface.OnClickListener {
    final AutoInspektVehicleDetails screen ;
    private final EditText contractInput ;

    ContractNumberDialogListener( AutoInspektVehicleDetails activityContext , EditText editText ) {
        screen = activityContext ;
        contractInput = editText ;
    }

    @Override
    public void onClick( DialogInterface dialog , int which ) { // Contract Number warning dialog
        // The text tested for blankness is read from the dialog's view with id 1, while the text
        // sent to the loader comes from contractInput.
        EditText edit = ( EditText ) ( ( Dialog ) dialog ).findViewById( 1 ) ;

        // trim() makes an entry of only spaces count as empty.
        if (edit.getText().toString().trim().length() == 0) {

            Toast.makeText( screen , "Enter Contract Number" , Toast.LENGTH_SHORT ).show() ;
            com.Apps.manager.ManagerProvider.getInstance().getPreferencesManager().putBoolean( "backtoqueue" , false ) ;
            com.Apps.manager.ManagerProvider.getInstance().getNavigationManager().openHomePage( screen , screen ) ;
        } else {
            // Set before the network check, so the flag is true even when no request goes out.
            screen.contractEntered = true ;
            if (com.Apps.util.AppUtils.isNetworkAvailable( screen )) {
                ContractLoader contractLoader = new ContractLoader( screen ) ;
                contractLoader.fetchContract( com.Apps.util.AppUtils.getPreference( screen , "loginid" ) , contractInput.getText().toString().trim() , "AI" ) ;
            } else {
                com.Apps.util.AppUtils.showAlert( screen , "Internet Status" , com.Apps.util.AppUtils.noInternetMessage ) ;
            }
        }
    }
}
