/*
 * Tyre dialog handler for RepoAgentDocumentSecond: one index drives both the label on tyreButton
 * and the code kept in pendingCode.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

/**
 * Shows the picked label and stores the value at the same index, so tyreNames and
 * tyreCodes must line up.
 */
class TyreChoiceListener implements DialogInterface.OnClickListener {
    final RepoAgentDocumentSecond owner;

    TyreChoiceListener(RepoAgentDocumentSecond owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.tyreButton.setText(this.owner.tyreNames[which]);
        // Each pick overwrites pendingCode with the code of the last tapped row.
        this.owner.pendingCode = this.owner.tyreCodes[which];
    }
}
