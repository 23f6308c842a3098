/*
 * Handles body-type choices on VehicleEntryHomePage.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class EntryBodyChoiceListener implements DialogInterface.OnClickListener {
    final VehicleEntryHomePage page;

    EntryBodyChoiceListener(VehicleEntryHomePage vehicleEntryHomePage) {
        this.page = vehicleEntryHomePage;
    }

    /**
     * whichButton indexes vehicleBodyItems, so the dialog must list that array in order.
     */
    public void onClick(DialogInterface dialog, int whichButton) {

        // There is no catch, so an index past the end throws. The page's array is read at click
        // time, so its current contents are used.
        page.vehicleBodyButton.setText(page.vehicleBodyItems[whichButton]);


    }

}
