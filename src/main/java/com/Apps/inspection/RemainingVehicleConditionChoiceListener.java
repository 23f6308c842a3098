/*
 * Dialog click handler for the remaining vehicle details screen: the tapped index picks a label
 * from choices and writes it onto vehicleConditionBtn, storing nothing else.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class RemainingVehicleConditionChoiceListener implements DialogInterface.OnClickListener {
    final AutoInspektVehicleDetailsRemaining screen ;
    /**
     * Assigned as given, not copied; a which past its end throws from onClick.
     */
    private final String[] choices ;

    RemainingVehicleConditionChoiceListener( AutoInspektVehicleDetailsRemaining activityContext , String[] rcOptions ) {
        screen = activityContext ;
        choices = rcOptions ;
    }


    /**
     * which indexes choices; the array must list options in the dialog's order.
     */
    @Override
    public void onClick( DialogInterface dialog , int which ) {
        screen.vehicleConditionBtn.setText( choices[ which ] ) ;


    }


}
