/*
 * Writes the label chosen in a single-choice dialog onto RepoAgentDocumentSecond's overallButton,
 * using the array captured at construction.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

/**
 * Shows the picked item in overallButton. There is no try block here, so an index outside items
 * propagates as an exception.
 */
class OverallChoiceListener implements DialogInterface.OnClickListener {
    final RepoAgentDocumentSecond owner;
    /**
     * Indexed directly by which, so it must list entries in the dialog's order.
     */
    private final String[] items;

    OverallChoiceListener(RepoAgentDocumentSecond owner, String[] items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.overallButton.setText(this.items[which]);
    }
}
