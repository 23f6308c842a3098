/*
 * When the dialog is confirmed, turns the indices collected in replacementItems into a
 * comma-separated label on the replacement button. Each stored index is mapped through the choices
 * array, in the order the rows were selected.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class RemainingMultiSummaryListener implements DialogInterface.OnClickListener {
    final AutoInspektRemainingDocumentAvailability screen ;
    private final String[] choices ;

    RemainingMultiSummaryListener( AutoInspektRemainingDocumentAvailability activityContext , String[] rcOptions ) {
        screen = activityContext ;
        choices = rcOptions ;
    }

    @Override
    public void onClick( DialogInterface dialog , int which ) {
        // With nothing selected the button keeps its previous text.
        if (screen.replacementItems.size() == 0) {
            return ;
        } else {

            StringBuilder sb = new StringBuilder() ;
            for (int i = 0 ; i < screen.replacementItems.size() ; i ++ ) {
                // Entries are index strings, so "0" then "2" with choices {A,B,C} append "A," and
                // then "C,".
                sb.append( choices[ Integer.parseInt( ( String ) screen.replacementItems.get( i ) ) ] ) ;
                sb.append( "," ) ;
            }

            // Cutting the one character at the last comma turns "A,C," into "A,C".
            StringBuilder strBuilder = new StringBuilder( sb.toString() ) ;
            // delete the last separator "," before show summary
            strBuilder.replace( sb.toString().lastIndexOf( "," ) , sb.toString().lastIndexOf( "," ) + 1 , "" ) ;

            // set summary on button
            screen.replacementButton.setText( strBuilder.toString() ) ;

        }
    }
}
