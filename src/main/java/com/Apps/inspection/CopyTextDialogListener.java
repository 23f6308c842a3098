package com.Apps.inspection;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Handles the OK button of a free-text make prompt on RepoAgentDocumentFirst.
 */
class CopyTextDialogListener implements DialogInterface.OnClickListener {
	/**
	 * Read when OK is clicked, not when the prompt is built. Empty input leaves makeButton blank.
	 */
	private final EditText text;
	final RepoAgentDocumentFirst page;

	CopyTextDialogListener(RepoAgentDocumentFirst repoAgentDocumentFirst, EditText text) {
		page = repoAgentDocumentFirst;
		this.text = text;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		// Puts the typed make (2W) into makeButton; no model list is fetched.
		page.makeButton.setText(text.getText());
	}
}
