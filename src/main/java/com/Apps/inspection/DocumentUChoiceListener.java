package com.Apps.inspection;

import android.content.DialogInterface;

/**
 * Stores the value and shows the label at the same index, so documentUValues and documentULabels
 * must line up.
 */
class DocumentUChoiceListener implements DialogInterface.OnClickListener {
    final RepoAgentDocumentSecond owner;

    DocumentUChoiceListener(RepoAgentDocumentSecond owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.selectedDocumentUValue = this.owner.documentUValues[which];
        this.owner.documentUText.setText(this.owner.documentULabels[which]);
    }
}
