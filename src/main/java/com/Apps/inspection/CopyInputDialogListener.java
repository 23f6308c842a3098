/*
 * Handles the OK button of a free-text model prompt on RepoAgentDocumentFirst.
 */
package com.Apps.inspection;

import android.content.DialogInterface;
import android.widget.EditText;

class CopyInputDialogListener implements DialogInterface.OnClickListener {
	/**
	 * The prompt's own field, read only when OK is clicked, so the latest typing is used. Empty
	 * input leaves modelButton blank.
	 */
	private final EditText text;
	final RepoAgentDocumentFirst page;

	CopyInputDialogListener(RepoAgentDocumentFirst repoAgentDocumentFirst, EditText text) {
		page = repoAgentDocumentFirst;
		this.text = text;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		// Puts the typed model (2W) into modelButton; no variant list is fetched.
		page.modelButton.setText(text.getText());
	}
}
