/*
 * Click handler tied to RepoAgentDocumentFirst that performs no action; its page reference is
 * stored but not read by its own onClick.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class MakeInputCancelListener implements DialogInterface.OnClickListener {
	final RepoAgentDocumentFirst page;
	MakeInputCancelListener(RepoAgentDocumentFirst repoAgentDocumentFirst) {
		page = repoAgentDocumentFirst;
	}
	/**
	 * Does nothing on click, so any effect comes from the dialog itself.
	 */
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
	}
}
