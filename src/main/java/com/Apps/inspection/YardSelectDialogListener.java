/*
 * Row-tap handler in the yard list of RepoAgentDocumentFirst. It stores the code in
 * selectedYardCode and in preferences, and the name in yardCode, which YardCodeDialogListener
 * later shows.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

import com.Apps.manager.ManagerProvider;

/**
 * yardCodes and items are parallel; index which gives one yard's code and its name.
 */
class YardSelectDialogListener implements DialogInterface.OnClickListener {
	final RepoAgentDocumentFirst page;
	private final String[] items;

	YardSelectDialogListener(RepoAgentDocumentFirst repoAgentDocumentFirst, String[] items) {
		page = repoAgentDocumentFirst;
		this.items = items;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Replacing "NA" here stops the OK handler from falling back to the first code.
		page.selectedYardCode = (String) page.yardCodes.get(which);
		// Only the code is written to preferences, under "selYardCode"; the name is kept on the
		// page for the OK button.
		ManagerProvider.getInstance().getPreferencesManager().putString("selYardCode", page.selectedYardCode);
		page.yardCode = items[which];
	}
}
