package com.Apps.inspection;

import android.content.DialogInterface;

/**
 * Shows the picked label and stores the value at the same index, so documentYLabels and
 * documentYValues must line up.
 */
class DocumentYChoiceListener implements DialogInterface.OnClickListener {
    final RepoAgentDocumentSecond owner;

    DocumentYChoiceListener(RepoAgentDocumentSecond owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.documentYText.setText(this.owner.documentYLabels[which]);
        this.owner.selectedDocumentYValue = this.owner.documentYValues[which];
    }
}
