package com.Apps.inspection;

import android.content.DialogInterface;

/**
 * Shows the picked item in documentXText. An index outside items is caught and logged, and the
 * text stays as it was.
 */
class DocumentXChoiceListener implements DialogInterface.OnClickListener {
    final RepoAgentDocumentSecond owner;
    private final String[] items;

    DocumentXChoiceListener(RepoAgentDocumentSecond owner, String[] items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog,
                        int which) {
        try {
            this.owner.documentXText.setText(this.items[which]);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
