package com.Apps.inspection;

import android.content.DialogInterface;

/**
 * Shows only the picked label. No selected value is recorded for this field.
 */
class DocumentTChoiceListener implements DialogInterface.OnClickListener {
    final RepoAgentDocumentSecond owner;

    DocumentTChoiceListener(RepoAgentDocumentSecond owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.documentTText.setText(this.owner.documentTLabels[which]);
    }
}
