/*
 * Dialog click handler for the remaining-documents screen: the tapped index picks a label from
 * choices and writes it onto that screen's tyreButton, storing nothing else.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class RemainingTyreChoiceListener implements DialogInterface.OnClickListener {
    final AutoInspektRemainingDocumentAvailability screen ;
    /**
     * Assigned as given, not copied, so later changes to the caller's array show up in onClick.
     */
    private final String[] choices ;

    RemainingTyreChoiceListener( AutoInspektRemainingDocumentAvailability activityContext , String[] rcOptions ) {
        screen = activityContext ;
        choices = rcOptions ;
    }


    /**
     * which indexes choices; the array must list options in the dialog's order.
     */
    @Override
    public void onClick( DialogInterface dialog , int which ) {
        screen.tyreButton.setText( choices[ which ] ) ;


    }


}
