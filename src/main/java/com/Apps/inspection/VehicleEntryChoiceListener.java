/*
 * Dialog handler for VehicleEntryHomePage that writes the tapped item onto vehicleEntryButton. Any
 * failure is reported to standard output, where its siblings print a stack trace instead.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

/**
 * Shows the picked item in vehicleEntryButton.
 */
class VehicleEntryChoiceListener implements DialogInterface.OnClickListener {
    final VehicleEntryHomePage owner;
    /**
     * Labels in dialog order; i is used as a direct index.
     */
    private final String[] items;

    VehicleEntryChoiceListener(VehicleEntryHomePage owner, String items[]) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        try {
            owner.vehicleEntryButton.setText(items[i]);
            // Returning here skips the error report on success.
            return;
        } catch (Exception exception) {
            // An index outside items lands here. The class name, method name and message go to
            // standard output, and the text stays unchanged.
            System.out.println("Class Name:" + getClass().getName()
                    + "\nMethod Name:"
                    + Thread.currentThread().getStackTrace()[1].getMethodName()
                    + "\nError:" + exception.getMessage());
        }
    }
}
