/*
 * Puts the tapped entry of the page's locationOptions into the location button of
 * VehicleExistFirstPage, but only after a network check passes.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

import com.Apps.util.AppUtils;

class ExistLocationSelectListener implements DialogInterface.OnClickListener {
	final VehicleExistFirstPage page;
	ExistLocationSelectListener(VehicleExistFirstPage vehicleExistFirstPage) {
		page = vehicleExistFirstPage;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Even this local pick needs a network; offline, the location button keeps its old text
		// and an alert is shown.
		if (AppUtils.isNetworkAvailable(page)) {
			try {
				// which indexes page.locationOptions.
				page.locationButton.setText(page.locationOptions[which]);
			} catch (Exception e) {
				// An index outside locationOptions lands here and is printed to standard output
				// with the class name and message.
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
