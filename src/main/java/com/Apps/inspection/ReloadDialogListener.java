/*
 * Dialog button handler that sends RepoAgentDocumentFirst back to its contract number prompt.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class ReloadDialogListener implements DialogInterface.OnClickListener {
	/**
	 * Page whose queuePageId is read at click time, not at construction.
	 */
	final RepoAgentDocumentFirst page;

	ReloadDialogListener(RepoAgentDocumentFirst repoAgentDocumentFirst) {
		page = repoAgentDocumentFirst;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		// Reopens the contract prompt with the current queuePageId, which may be directyms.
		page.promptContractNo(page.queuePageId);
	}
}
