/*
 * OK handler for the typed-variant dialog. The EditText's text goes straight onto variantButton,
 * and when a network is present LocationLoader is asked for locations by year, category, make,
 * model and that variant.
 */
package com.Apps.inspection;

import android.content.DialogInterface;
import android.widget.EditText;

import com.Apps.remote.LocationLoader;
import com.Apps.util.AppUtils;

/**
 * Copies the typed variant (2W) onto the variant button, then requests the locations as a picked
 * variant does.
 */
class VariantInputDialogListener implements DialogInterface.OnClickListener {
	final RepoAgentDocumentFirst page;
	private final EditText variantView;
	VariantInputDialogListener(RepoAgentDocumentFirst repoAgentDocumentFirst, EditText edittext) {
		page = repoAgentDocumentFirst;
		variantView = edittext;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Copied even when offline, so the button can show a variant with no locations loaded.
		page.variantButton.setText(variantView.getText());
		if (AppUtils.isNetworkAvailable(page)) {
			// Unlike the picker path, offline gives no alert and the request has no catch around
			// it.
			new LocationLoader(page).requestLocations(page.yearButton.getText().toString().trim(), page.vehCategoryButton.getText().toString(), page.makeButton.getText().toString().trim(), page.modelButton.getText().toString().trim(), page.variantButton.getText().toString().trim());
		}
	}
}
