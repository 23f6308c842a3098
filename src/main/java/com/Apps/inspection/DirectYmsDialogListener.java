/*
 * Handles a button that puts RepoAgentDocumentFirst into the "directyms" queue mode and shows the
 * stored number.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class DirectYmsDialogListener implements DialogInterface.OnClickListener {
	final RepoAgentDocumentFirst page;
	DirectYmsDialogListener(RepoAgentDocumentFirst repoAgentDocumentFirst) {
		page = repoAgentDocumentFirst;
	}
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		// Replaces any earlier queuePageId. Both writes happen in the same click.
		page.queuePageId = "directyms";
		// savedSelection is the trimmed number LoginIdDialogListener kept.
		page.contractNoButton.setText(page.savedSelection);
	}
}
