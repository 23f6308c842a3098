package com.Apps.inspection;

import android.content.DialogInterface;

/**
 * Stores the type code as the body list's filter and shows the label at the same index, so
 * vehicleTypeCodes and vehicleTypeNames must line up.
 */
class DocumentSelectionListener implements DialogInterface.OnClickListener {
    final RepoAgentDocumentSecond owner;

    DocumentSelectionListener(RepoAgentDocumentSecond owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.bodyCategory = this.owner.vehicleTypeCodes[which];
        this.owner.vehicleTypeButton.setText(this.owner.vehicleTypeNames[which]);
    }
}
