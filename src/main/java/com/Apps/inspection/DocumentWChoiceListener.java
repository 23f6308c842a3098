package com.Apps.inspection;

import android.content.DialogInterface;

/**
 * Shows the picked item in documentWText. There is no try block here, so an index outside items
 * propagates as an exception.
 */
class DocumentWChoiceListener implements DialogInterface.OnClickListener {
    final RepoAgentDocumentSecond owner;
    private final String[] items;

    DocumentWChoiceListener(RepoAgentDocumentSecond owner, String[] items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.documentWText.setText(this.items[which]);
    }
}
