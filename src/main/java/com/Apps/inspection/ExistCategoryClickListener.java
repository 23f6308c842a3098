/*
 * Opens the vehicle category list on VehicleExistFirstPage when its view is clicked, and hands the
 * chosen row to VehicleCategorySelectListener together with this listener.
 */
package com.Apps.inspection;

import android.app.AlertDialog;
import android.view.View;

class ExistCategoryClickListener implements View.OnClickListener {	
	final VehicleExistFirstPage page;
		
	ExistCategoryClickListener(
			VehicleExistFirstPage vehicleExistFirstPage) {
		page = vehicleExistFirstPage;		
	}

	@Override
	public void onClick(View v) {
		// Rebuilt on every click; a dialog row's position is its index in this array.
		String[] vehicles = { "CE",
				"HCV",
				"LCV",
				"SCV",
				"ICV",
				"TRACTOR",
				"4W",
				"3W",
				"2W" };
		AlertDialog.Builder builder = new AlertDialog.Builder(page);
		builder.setTitle("Vehicle Category");
		// The same array goes to the dialog and to the item listener, so which maps straight into
		// it.
		builder.setItems(vehicles, new VehicleCategorySelectListener(this, vehicles));
		builder.create();
		builder.show();
	}
}
