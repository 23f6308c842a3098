/*
 * Handles a pick in the vehicle category list. The same index selects the stored value from
 * categoryOptions and the shown label from categoryValues, so the two arrays must line up.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class RemainingVehicleChoiceListener implements DialogInterface.OnClickListener {
    final AutoInspektVehicleDetailsRemaining screen ;

    RemainingVehicleChoiceListener( AutoInspektVehicleDetailsRemaining activityContext ) {
        screen = activityContext ;
    }


    @Override
    public void onClick( DialogInterface dialog , int which ) {
        screen.typeSelection = screen.categoryOptions[ which ] ;
        screen.vehicleCategoryBtn.setText( screen.categoryValues[ which ] ) ;


    }


}
