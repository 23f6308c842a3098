/*
 * Handles a pick in RepoAgentDocumentSecond's key dialog, updating both the stored pendingValue
 * and the label on vehicleKeyButton.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

/**
 * Stores the value and shows the label at the same index, so keyCodes and keyNames
 * must line up.
 */
class KeyChoiceListener implements DialogInterface.OnClickListener {
    final RepoAgentDocumentSecond owner;

    KeyChoiceListener(RepoAgentDocumentSecond owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // No bounds check, so an index past either array throws from this callback.
        this.owner.pendingValue = this.owner.keyCodes[which];
        this.owner.vehicleKeyButton.setText(this.owner.keyNames[which]);
    }
}
