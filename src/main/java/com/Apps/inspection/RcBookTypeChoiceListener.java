/*
 * Sets AutoInspektDocumentAvailability's rcBookTypeButton to the entry of items at the index the
 * dialog reports.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

/**
 * Shows the picked item on rcBookTypeButton. Unlike the customAssets choice, this does not dismiss
 * the dialog.
 */
class RcBookTypeChoiceListener implements DialogInterface.OnClickListener {
    final AutoInspektDocumentAvailability owner;
    private final String[] items;

    RcBookTypeChoiceListener(AutoInspektDocumentAvailability owner, String[] items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // No bounds check, so an index past items throws out of the callback.
        this.owner.rcBookTypeButton.setText(this.items[which]);
    }
}
