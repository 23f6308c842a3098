/*
 * Click handler tied to RepoAgentDocumentFirst that does nothing when clicked; the page field is
 * set but its own onClick never reads it.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class ModelInputCancelListener implements DialogInterface.OnClickListener {
	final RepoAgentDocumentFirst page;
	ModelInputCancelListener(RepoAgentDocumentFirst repoAgentDocumentFirst) {
		page = repoAgentDocumentFirst;
	}
	/**
	 * Does nothing on click, so any effect comes from the dialog itself.
	 */
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
	}
}
