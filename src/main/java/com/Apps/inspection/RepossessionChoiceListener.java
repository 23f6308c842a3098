/*
 * Single-choice dialog handler for the repossession field of RepoAgentDocumentSecond; the tapped
 * index is looked up in items and shown on the owner's button.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

/**
 * Shows the picked item in repossessionButton. An index outside items is caught and logged, and the
 * text stays as it was.
 */
class RepossessionChoiceListener implements DialogInterface.OnClickListener {
    final RepoAgentDocumentSecond owner;
    /**
     * Must list labels in the dialog's order, since which is used as a direct index.
     */
    private final String[] items;

    RepossessionChoiceListener(RepoAgentDocumentSecond owner, String[] items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog,
                        int which) {
        try {
            this.owner.repossessionButton.setText(this.items[which]);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
