/*
 * Handles choices in AutoInspektDocumentAvailability's custom-assets list.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

/**
 * Puts the picked item on customAssetsButton, then closes the dialog explicitly once a choice is
 * made.
 */
class CustomAssetsChoiceListener implements DialogInterface.OnClickListener {
    final AutoInspektDocumentAvailability owner;
    private final String[] items;

    CustomAssetsChoiceListener(AutoInspektDocumentAvailability owner, String[] items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // There is no catch, so an index past items throws before dismiss runs and the dialog
        // stays open.
        this.owner.customAssetsButton.setText(this.items[which]);
        dialog.dismiss();
    }
}
