/*
 * Handles a pick from a list dialog on RepoAgentDocumentSecond by writing the tapped entry of
 * items into that page's exteriorButton.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

/**
 * Shows the picked item in exteriorButton. An index outside items is caught and logged, and the
 * text stays as it was.
 */
class ExteriorChoiceListener implements DialogInterface.OnClickListener {
    final RepoAgentDocumentSecond owner;
    /**
     * Must list the same rows in the same order as the dialog.
     */
    private final String[] items;

    ExteriorChoiceListener(RepoAgentDocumentSecond owner, String[] items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog,
                        int which) {
        try {
            this.owner.exteriorButton.setText(this.items[which]);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
