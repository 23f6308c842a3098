/*
 * Dialog button handler that only dismisses the dialog; it keeps the owner page but never reads
 * it.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final RepoAgentDocumentSecond owner;

    DialogDismissListener(RepoAgentDocumentSecond owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
