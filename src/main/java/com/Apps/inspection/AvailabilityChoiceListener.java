/*
 * Applies a choice from a list dialog to the availability page's insurance fields. The chosen
 * label goes on the insurance button, and that label decides whether the coverage and validity
 * fields are filled with "NA" or cleared.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class AvailabilityChoiceListener implements DialogInterface.OnClickListener {
    private final String[] options;
    final AutoInspektDocumentAvailability availability;

    AvailabilityChoiceListener(AutoInspektDocumentAvailability availability, String[] options) {
        this.availability = availability;
        this.options = options;
    }

    public void onClick(DialogInterface dialog, int which) {
        availability.insuranceButton.setText(options[which]);
        // The match is exact and case-sensitive, so any other option text takes the else branch.
        if (options[which].equals("NOT AVAILABLE")) {
            availability.insuranceEnabled = false;
            availability.insuranceCoverageButton.setText("NA");
            availability.insuranceValidityButton.setText("NA");
        } else {
            availability.insuranceEnabled = true;
            // Clearing these to empty text replaces a previous "NA", so the two fields must be
            // filled in again.
            availability.insuranceCoverageButton.setText("");
            availability.insuranceValidityButton.setText("");
        }

    }
}
