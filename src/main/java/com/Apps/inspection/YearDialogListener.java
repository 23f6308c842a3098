/*
 * Year dialog handler for RepoAgentDocumentFirst. It shows the picked year, blanks the six
 * dependent fields and, with a network, asks MakeFetcher for makes using the new year and the
 * current category.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

import com.Apps.remote.MakeFetcher;
import com.Apps.util.AppUtils;

/**
 * Sets the year, clears every later choice, then loads makes for that year and category.
 */
class YearDialogListener implements DialogInterface.OnClickListener {
	private final String[] items;
	final RepoAgentDocumentFirst page;

	YearDialogListener(RepoAgentDocumentFirst repoAgentDocumentFirst, String[] items) {
		page = repoAgentDocumentFirst;
		this.items = items;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		page.yearButton.setText(items[whichButton]);
		// Cleared first so an old make, model or other choice never stays paired with a new year.
		page.makeButton.setText("");
		page.modelButton.setText("");
		page.variantButton.setText("");
		page.locationButton.setText("");
		page.kmsField.setText("");
		page.ownerButton.setText("");
		// When offline, the fields are still cleared, but no makes load.
		if (AppUtils.isNetworkAvailable(page)) {
			try {
				// The year is read back from yearButton and trimmed, while the category text goes
				// untrimmed; any exception is printed and swallowed.
				new MakeFetcher(page).fetchMakes(page.yearButton.getText().toString().trim(), page.vehCategoryButton.getText().toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
