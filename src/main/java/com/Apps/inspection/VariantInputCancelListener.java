/*
 * Cancel button handler for the typed-variant dialog on RepoAgentDocumentFirst; it holds the page
 * but leaves every field unchanged.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class VariantInputCancelListener implements DialogInterface.OnClickListener {
	final RepoAgentDocumentFirst page;
	VariantInputCancelListener(RepoAgentDocumentFirst repoAgentDocumentFirst) {
		page = repoAgentDocumentFirst;
	}
	/**
	 * Does nothing on click, so any effect comes from the dialog itself.
	 */
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
	}
}
