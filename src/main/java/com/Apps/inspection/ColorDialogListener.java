/*
 * Handles clicks in a single-choice list by writing the chosen color name into
 * RepoAgentDocumentFirst's colorButton.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class ColorDialogListener implements DialogInterface.OnClickListener {
	final RepoAgentDocumentFirst page;
	private final String[] colors;
	ColorDialogListener(RepoAgentDocumentFirst repoAgentDocumentFirst, String[] colors) {
		page = repoAgentDocumentFirst;
		this.colors = colors;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			// which indexes colors in list order. A bad index is logged and the button keeps its
			// text. The dialog is not dismissed here.
			page.colorButton.setText(colors[which]);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
