/*
 * Handles engine choices on RepoAgentDocumentSecond by reading the owner's parallel engine arrays
 * at click time.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

/**
 * Shows the picked label and stores the value at the same index, so engineNames and
 * engineCodes must line up.
 */
class EngineChoiceListener implements DialogInterface.OnClickListener {
    final RepoAgentDocumentSecond owner;

    EngineChoiceListener(RepoAgentDocumentSecond owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.engineButton.setText(this.owner.engineNames[which]);
        // pendingLabel gets the code, not the name shown on the button. If engineCodes is shorter,
        // this throws after the label is already set.
        this.owner.pendingLabel = this.owner.engineCodes[which];
    }
}
