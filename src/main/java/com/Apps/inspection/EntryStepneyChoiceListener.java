/*
 * Handles a row tapped in a list dialog on VehicleEntryHomePage by writing the string at that
 * index of items into stepneyButton. Any failure is reported and the button is left unchanged.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

/**
 * Writes the chosen item into stepneyButton; items must match the order the dialog listed.
 */
class EntryStepneyChoiceListener implements DialogInterface.OnClickListener {
    private final String[] items;
    /**
     * Kept so the handler can reach the page's button when the dialog fires later.
     */
    final VehicleEntryHomePage page;

    EntryStepneyChoiceListener(VehicleEntryHomePage vehicleEntryHomePage, String[] items) {
        this.page = vehicleEntryHomePage;
        this.items = items;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        try {
            // An index outside items throws before setText runs, so stepneyButton keeps its text.
            page.stepneyButton.setText(items[whichButton]);
        } catch (Exception e) {
            // Failures go to standard output with the class name and error message, not as a stack
            // trace.
            System.out.println("Class Name:" + this.getClass().getName() + "\nMethod Name:" +
                    Thread.currentThread().getStackTrace()[1].getMethodName() + "\n" +
                    "Error:" + e.getMessage());
        }
    }

}
