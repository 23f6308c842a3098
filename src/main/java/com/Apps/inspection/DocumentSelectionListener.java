package com.Apps.inspection;

import android.content.DialogInterface;

/**
 * Stores the value and shows the label at the same index, so documentSelectionValues and
 * documentSelectionLabels must line up.
 */
class DocumentSelectionListener implements DialogInterface.OnClickListener {
    final RepoAgentDocumentSecond owner;

    DocumentSelectionListener(RepoAgentDocumentSecond owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.selectedDocumentValue = this.owner.documentSelectionValues[which];
        this.owner.documentSelectionText.setText(this.owner.documentSelectionLabels[which]);
    }
}
