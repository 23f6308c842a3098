/*
 * Handles a pick from RepoAgentDocumentFirst's make list. The chosen makes entry is written
 * outside any try, so a bad index throws before the network check; when online,
 * ModelFetcher.fetchModels runs with year, category and make read back from the page's buttons.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

import com.Apps.remote.ModelFetcher;
import com.Apps.util.AppUtils;

/**
 * Sets the chosen make and loads the models for it.
 */
class MakeDialogListener implements DialogInterface.OnClickListener {
	final RepoAgentDocumentFirst page;

	MakeDialogListener(RepoAgentDocumentFirst repoAgentDocumentFirst) {
		page = repoAgentDocumentFirst;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		// Set before fetchModels, which reads the make back from makeButton.
		page.makeButton.setText(page.makes[whichButton]);
		if (AppUtils.isNetworkAvailable(page)) {
			try {
				// Category text goes in untrimmed, unlike year and make; an exception from the
				// fetcher is only printed.
				new ModelFetcher(page).fetchModels(page.yearButton.getText().toString().trim(), page.vehCategoryButton.getText().toString(), page.makeButton.getText().toString().trim());
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// When offline, the make stays selected but no models are loaded.
			AppUtils.showAlert(page, "Internet Status", AppUtils.noInternetMessage);
		}
	}
}
