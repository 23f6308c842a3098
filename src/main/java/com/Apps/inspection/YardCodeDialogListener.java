/*
 * OK handler for the yard dialog on RepoAgentDocumentFirst. It closes the dialog, falls back to
 * the first yard code if none was picked, and writes the page's yardCode name into the given
 * TextView.
 */
package com.Apps.inspection;

import android.content.DialogInterface;
import android.widget.TextView;

import com.Apps.manager.ManagerProvider;

class YardCodeDialogListener implements DialogInterface.OnClickListener {
	final RepoAgentDocumentFirst page;
	private final TextView view;

	YardCodeDialogListener(RepoAgentDocumentFirst repoAgentDocumentFirst, TextView view) {
		page = repoAgentDocumentFirst;
		this.view = view;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Dismissed first, so the dialog closes even if the fallback below throws.
		dialog.dismiss();
		// If no yard was tapped, the first code is used and saved as selYardCode, matching the
		// first name that onXmlParsed preset in yardCode.
		if (page.selectedYardCode.equals("NA")) {
			page.selectedYardCode = (String) page.yardCodes.get(0);
			ManagerProvider.getInstance().getPreferencesManager().putString("selYardCode", page.selectedYardCode);
		}
		// The shown text is the yard name, not the code.
		view.setText(page.yardCode);
	}
}
