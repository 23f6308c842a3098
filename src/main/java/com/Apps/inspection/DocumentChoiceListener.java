/*
 * Applies the option picked in the RC book availability list. The button shows the choice; only
 * the exact text "NO" disables the RC book type field and fills it with "NA", and any other choice
 * clears and re-enables it.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class DocumentChoiceListener implements DialogInterface.OnClickListener {
    final AutoInspektDocumentAvailability screen ;
    private final String[] choices ;

    DocumentChoiceListener( AutoInspektDocumentAvailability activityContext , String[] rcOptions ) {
        screen = activityContext ;
        choices = rcOptions ;
    }


    @Override
    public void onClick( DialogInterface dialog , int which ) {
        // show the chosen option on rcBookAvailabilityButton
        screen.rcBookAvailabilityButton.setText( choices[ which ] ) ;


        // equals is case-sensitive, so "no" takes the else branch.
        if (choices[ which ].equals( "NO" )) {
            screen.rcBookTypeEnabled = false ;
            screen.rcBookTypeButton.setText( "NA" ) ;
        } else {
            screen.rcBookTypeButton.setText( "" ) ;
            screen.rcBookTypeEnabled = true ;
        }
    }


}
