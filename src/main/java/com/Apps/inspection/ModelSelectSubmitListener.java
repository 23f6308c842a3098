/*
 * Handles a pick from the variant list. With a network connection it shows the chosen variant and
 * asks a LocationLoader for locations matching the current selections; without one it shows a
 * no-internet alert and changes nothing.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

import com.Apps.remote.LocationLoader;
import com.Apps.util.AppUtils;

class ModelSelectSubmitListener implements DialogInterface.OnClickListener {
	final VehicleExistFirstPage page;
	ModelSelectSubmitListener(VehicleExistFirstPage vehicleExistFirstPage) {
		page = vehicleExistFirstPage;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The network check comes first, so offline the variant button keeps its old text and no
		// request is made.
		if (AppUtils.isNetworkAvailable(page)) {
			try {
				// The variant is set before the request because the request reads variantButton's
				// text back as its last argument.
				page.variantButton.setText(page.variantOptions[which]);
				LocationLoader locationLoader = new LocationLoader(page);
				// Year, category, make, model and variant, as the other location requests send them.
				locationLoader.requestLocations(page.yearButton.getText()
						.toString().trim(), page.vehicleCategoryButton.getText().toString().trim(), page.makeButton
						.getText().toString().trim(), page.modelButton.getText()
						.toString().trim(), page.variantButton.getText()
						.toString().trim());
			} catch (Exception e) {
				// If setting the variant fails, the request is never made; any failure is printed
				// to standard output, not rethrown.
				System.out.println("Class Name:" + getClass().getName()
						+ "\nMethod Name:"
						+ Thread.currentThread().getStackTrace()[1]
								.getMethodName() + "\nError:" + e.getMessage());
			}
		} else {
			AppUtils.showAlert(page, "Internet Status",
					AppUtils.noInternetMessage);
		}
	}
}
