/*
 * Dialog click handler for AutoInspektDocumentAvailability: the tapped row index selects a label
 * from options and sets it as the text of repairedButton.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class RepairedChoiceListener implements DialogInterface.OnClickListener {
    final AutoInspektDocumentAvailability availability;
    /**
     * Must list labels in the dialog's order, since i is used as a direct index.
     */
    private final String[] options;

    RepairedChoiceListener(AutoInspektDocumentAvailability availability, String[] options) {
        this.availability = availability;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Shows the chosen label on the repaired button.
        availability.repairedButton.setText(options[i]);
    }
}
