/*
 * Handles a pick from VehicleExistFirstPage's model list: only when AppUtils reports a connection
 * is the chosen modelOptions entry shown on modelButton and a variant request made from the page's
 * buttons.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

import com.Apps.remote.VariantManager;
import com.Apps.util.AppUtils;

/**
 * Item listener for the model list: stores the picked model, then asks for variants of the current
 * year, category, make and model.
 */
class ModelSelectListener implements DialogInterface.OnClickListener {
	final VehicleExistFirstPage page;
	ModelSelectListener(VehicleExistFirstPage vehicleExistFirstPage) {
		page = vehicleExistFirstPage;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Offline, the pick is dropped and only an alert is shown.
		if (AppUtils.isNetworkAvailable(page)) {
			try {
				// Set before the request, because the request reads the model back from this
				// button.
				page.modelButton.setText(page.modelOptions[which]);
				VariantManager variantManager = new VariantManager(page);
				// Year, make and model are trimmed, while the category text is passed as it
				// stands.
				variantManager.fetchVariants(
						page.yearButton.getText().toString().trim(), page.vehicleCategoryButton
								.getText().toString(), page.makeButton.getText()
								.toString().trim(), page.modelButton
								.getText().toString().trim());
			} catch (Exception e) {
				// A failure is only written to standard output, with the class, a method name
				// taken from the current thread's stack and the message; if fetchVariants threw,
				// modelButton already shows the new model.
				System.out.println("Class Name:" + getClass().getName()
						+ "\nMethod Name:"
						+ Thread.currentThread().getStackTrace()[1]
								.getMethodName() + "\nError:" + e.getMessage());
			}
		} else {
			AppUtils.showAlert(
					page, "Internet Status",
					AppUtils.noInternetMessage);
		}
	}
}
