/*
 * Acts as both the button click that opens the category list and the dialog callback that handles
 * the pick. It passes itself to setItems, so both halves share one vehicles array.
 */
package com.Apps.inspection;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * Shows the fixed vehicle category list; choosing a category resets the dependent fields.
 */
class VehicleCategoryClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
	final RepoAgentDocumentFirst page;
	// The same array goes to the dialog and is read by onClick(dialog, which).
	private final String[] vehicles = { "CE", "HCV", "LCV", "SCV", "ICV", "TRACTOR", "4W", "3W", "2W" };

	VehicleCategoryClickListener(RepoAgentDocumentFirst repoAgentDocumentFirst) {
		page = repoAgentDocumentFirst;
	}

	@Override
	public void onClick(View v) {
		// The page is the dialog's context, so the list appears over RepoAgentDocumentFirst.
		AlertDialog.Builder builder = new AlertDialog.Builder(page);
		builder.setTitle("Vehicle Category");
		builder.setItems(vehicles, this);
		builder.create();
		builder.show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The index follows the order of vehicles; for example, which 6 shows "4W" and which 0
		// shows "CE".
		page.vehCategoryButton.setText(vehicles[which]);
		// A new category clears every field that depends on it, from year down to owner.
		page.yearButton.setText("");
		page.makeButton.setText("");
		page.modelButton.setText("");
		page.variantButton.setText("");
		page.locationButton.setText("");
		page.kmsField.setText("");
		page.ownerButton.setText("");
	}
}
