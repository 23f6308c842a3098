/*
 * Handles a pick from RepoAgentDocumentFirst's model list. Nothing changes unless AppUtils reports
 * a connection; then the chosen models entry goes onto modelButton and VariantManager is asked
 * with values read back from the year, category, make and model buttons.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

import com.Apps.remote.VariantManager;
import com.Apps.util.AppUtils;

/**
 * Item listener for the model list: stores the picked model, then asks for variants of the current
 * year, category, make and model.
 */
class ModelDialogListener implements DialogInterface.OnClickListener {
	final RepoAgentDocumentFirst page;
	ModelDialogListener(RepoAgentDocumentFirst repoAgentDocumentFirst) {
		page = repoAgentDocumentFirst;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Offline, the pick is dropped and only an alert is shown.
		if (AppUtils.isNetworkAvailable(page)) {
			try {
				// Set before the request, because the request reads the model back from this
				// button.
				page.modelButton.setText(page.models[which]);
				new VariantManager(page).fetchVariants(page.yearButton.getText().toString().trim(),
						page.vehCategoryButton.getText().toString(), page.makeButton.getText().toString().trim(),
						page.modelButton.getText().toString().trim());
			} catch (Exception e) {
				// Reached on a bad index, with modelButton unchanged, or on a failing request,
				// with the new model already shown; either way it is only printed.
				e.printStackTrace();
			}
		} else {
			AppUtils.showAlert(page, "Internet Status", AppUtils.noInternetMessage);
		}
	}
}
