/*
 * Writes the extra key option picked in a list dialog onto AutoInspektVehicleDetailsRemaining's
 * extraKeyBtn.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class RemainingExtraKeyChoiceListener implements DialogInterface.OnClickListener {
    final AutoInspektVehicleDetailsRemaining screen ;
    private final String[] choices ;

    RemainingExtraKeyChoiceListener( AutoInspektVehicleDetailsRemaining activityContext , String[] rcOptions ) {
        screen = activityContext ;
        choices = rcOptions ;
    }


    /**
     * Shows the picked option, then closes the dialog explicitly once a choice is made.
     */
    @Override
    public void onClick( DialogInterface dialog , int which ) {
        screen.extraKeyBtn.setText( choices[ which ] ) ;


        // Reached only if the lookup succeeds; an index past choices throws before this line, so
        // dismiss is skipped.
        dialog.dismiss() ;


    }


}
