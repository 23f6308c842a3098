/*
 * Variant picker handler for RepoAgentDocumentFirst. With a network, it shows the picked variant
 * and starts a LocationLoader request built from the five vehicle buttons; without one, it only
 * shows an alert.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

import com.Apps.remote.LocationLoader;
import com.Apps.util.AppUtils;

/**
 * Takes a variant choice, then requests the locations using year, category, make, model and
 * variant together.
 */
class VariantDialogListener implements DialogInterface.OnClickListener {
	final RepoAgentDocumentFirst page;

	VariantDialogListener(RepoAgentDocumentFirst repoAgentDocumentFirst) {
		page = repoAgentDocumentFirst;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		if (AppUtils.isNetworkAvailable(page)) {
			try {
				// Must run before requestLocations, which reads the variant back from variantButton.
				page.variantButton.setText(page.variants[whichButton]);
				// Year, make, model and variant are trimmed, but the category text is passed as
				// shown. Any exception from the lookup or the request is printed and then
				// swallowed.
				new LocationLoader(page).requestLocations(page.yearButton.getText().toString().trim(), page.vehCategoryButton.getText().toString(), page.makeButton.getText().toString().trim(), page.modelButton.getText().toString().trim(), page.variantButton.getText().toString().trim());
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// When offline, variantButton keeps its old value and no request is made.
			AppUtils.showAlert(page, "Internet Status", AppUtils.noInternetMessage);
		}
	}
}
