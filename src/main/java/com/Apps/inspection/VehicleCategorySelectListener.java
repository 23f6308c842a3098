/*
 * Sets the chosen vehicle category on the page held by the ExistCategoryClickListener and clears
 * every field that depends on it.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class VehicleCategorySelectListener implements DialogInterface.OnClickListener {
	private final String[] vehicles;
	final ExistCategoryClickListener parent;
	
	VehicleCategorySelectListener(ExistCategoryClickListener categoryClickListener,
			String[] cats) {
		parent = categoryClickListener;
		vehicles = cats;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.page.vehicleCategoryButton.setText(vehicles[which]);
		// The category also filters the vehicle type list.
		parent.page.selectedVehicleType = vehicles[which];
		// Year, make, model, variant, location, kms and owner are blanked because they were picked
		// for the old category and must be chosen again.
		parent.page.yearButton.setText("");
		parent.page.makeButton.setText("");
		parent.page.modelButton.setText("");
		parent.page.variantButton.setText("");
		parent.page.locationButton.setText("");
		parent.page.kmsEditText.setText("");
		parent.page.ownerButton.setText("");
	}
}
