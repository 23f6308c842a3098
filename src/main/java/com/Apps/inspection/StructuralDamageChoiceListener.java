/*
 * Dialog click handler for AutoInspektDocumentAvailability: the tapped row index selects a label
 * from options and sets it as the text of structuralDamageButton.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class StructuralDamageChoiceListener implements DialogInterface.OnClickListener {
    final AutoInspektDocumentAvailability availability;
    /**
     * Kept in the dialog's order; i indexes it directly.
     */
    private final String[] options;

    StructuralDamageChoiceListener(AutoInspektDocumentAvailability availability, String[] options) {
        this.availability = availability;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Shows the chosen label on the button; this listener keeps the choice nowhere else.
        availability.structuralDamageButton.setText(options[i]);
    }
}
