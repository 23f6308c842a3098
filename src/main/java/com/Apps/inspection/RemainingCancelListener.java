/*
 * Dialog button handler that only closes the clicked dialog, leaving the screen's state untouched.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class RemainingCancelListener implements DialogInterface.OnClickListener {
    final AutoInspektRemainingDocumentAvailability screen ;

    RemainingCancelListener( AutoInspektRemainingDocumentAvailability activityContext ) {
        screen = activityContext ;
    }


    @Override
    public void onClick( DialogInterface dialog , int which ) {
        dialog.dismiss() ;

    }
}
