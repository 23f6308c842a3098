package com.Apps.inspection;

import android.content.DialogInterface;

/**
 * Shows the picked label and stores the value at the same index, so documentZLabels and
 * documentZValues must line up.
 */
class DocumentZChoiceListener implements DialogInterface.OnClickListener {
    final RepoAgentDocumentSecond owner;

    DocumentZChoiceListener(RepoAgentDocumentSecond owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.documentZText.setText(this.owner.documentZLabels[which]);
        this.owner.selectedDocumentZValue = this.owner.documentZValues[which];
    }
}
