/*
 * Writes the paint option picked in a list dialog onto AutoInspektRemainingDocumentAvailability's
 * paintButton.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class RemainingPaintChoiceListener implements DialogInterface.OnClickListener {
    final AutoInspektRemainingDocumentAvailability screen ;
    private final String[] choices ;

    RemainingPaintChoiceListener( AutoInspektRemainingDocumentAvailability activityContext , String[] rcOptions ) {
        screen = activityContext ;
        choices = rcOptions ;
    }


    /**
     * which indexes choices; the array must list options in the dialog's order.
     */
    @Override
    public void onClick( DialogInterface dialog , int which ) {
        // Nothing catches a bad index here, so it throws out of the callback and paintButton keeps
        // its text.
        screen.paintButton.setText( choices[ which ] ) ;


    }


}
