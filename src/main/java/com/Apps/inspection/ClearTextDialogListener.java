/*
 * Handles a dialog button by dismissing the dialog and blanking the one text view chosen at
 * construction.
 */
package com.Apps.inspection;

import android.content.DialogInterface;
import android.widget.TextView;

/**
 * Closes the dialog and empties the given text view. The page's fields are not touched.
 */
class ClearTextDialogListener implements DialogInterface.OnClickListener {
	final RepoAgentDocumentFirst page;
	private final TextView view;

	ClearTextDialogListener(RepoAgentDocumentFirst repoAgentDocumentFirst, TextView view) {
		page = repoAgentDocumentFirst;
		this.view = view;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Sets an empty string, not null, so later getText reads return empty text.
		view.setText("");
	}
}
