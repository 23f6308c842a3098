package com.Apps.inspection;

import android.content.DialogInterface;

import com.Apps.util.AppUtils;

class OwnerSelectListener implements DialogInterface.OnClickListener {
	final VehicleExistFirstPage page;
	OwnerSelectListener(VehicleExistFirstPage vehicleExistFirstPage) {
		page = vehicleExistFirstPage;
	}
	/**
	 * Handle value Dialog.
	 * 
	 * @param dialog
	 *            Instance of the dialog that triggered the event.
	 * @param which
	 *            Index of the selected item.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Offline, the owner pick is dropped and an alert is shown instead.
		if (AppUtils.isNetworkAvailable(page)) {
			try {
				page.ownerButton.setText(page.ownerOptions[which]);
			} catch (Exception e) {
				// A failure, such as an index past ownerOptions, is only printed, and the owner
				// button keeps its old text.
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
