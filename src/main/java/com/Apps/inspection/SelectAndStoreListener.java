/*
 * Handles a pick from the kilometres list. Online, it shows the chosen label in the kms field and
 * stores the amount range value at the same index in page.kms; offline, it shows a no-internet
 * alert.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

import com.Apps.util.AppUtils;
import com.Apps.util.OptionsLists;

class SelectAndStoreListener implements DialogInterface.OnClickListener {
	final VehicleExistFirstPage page;
	SelectAndStoreListener(VehicleExistFirstPage vehicleExistFirstPage) {
		page = vehicleExistFirstPage;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (AppUtils.isNetworkAvailable(page)) {
			try {
				page.kmsEditText.setText(page.kmsOptions[which]);
				// kmsOptions and the amount range values must share order and length, since one
				// index reads both.
				String amt[] = OptionsLists.getAmountRangeValues();
				page.kms = amt[which];
			} catch (Exception e) {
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
