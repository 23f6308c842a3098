/*
 * Keeps the screen's replacementItems list in step with a multi-choice dialog by toggling the
 * clicked row's index, stored as a string.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class RemainingMultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    final AutoInspektRemainingDocumentAvailability screen ;

    RemainingMultiChoiceListener( AutoInspektRemainingDocumentAvailability activityContext ) {
        screen = activityContext ;

    }

    /**
     * isChecked is ignored and presence in the list decides, so clicking row 2 twice adds "2" and
     * then removes it.
     */
    @Override
    public void onClick( DialogInterface dialog , int which , boolean isChecked ) {
        // toggle the index of the clicked item in the selection list
        if (! screen.replacementItems.contains( String.valueOf( which ) )) {
            screen.replacementItems.add( String.valueOf( which ) ) ;
        } else {
            screen.replacementItems.remove( String.valueOf( which ) ) ;
        }


    }
}
