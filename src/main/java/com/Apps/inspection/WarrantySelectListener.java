/*
 * Shows the warranty option picked in a list dialog on the second page's warranty button, reading
 * values at the clicked index.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class WarrantySelectListener implements DialogInterface.OnClickListener {
	final VehicleExistSecondPage page;
	private final String[] values;
	WarrantySelectListener(VehicleExistSecondPage vehicleExistSecondPage, String[] war) {
		page = vehicleExistSecondPage;
		values = war;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		page.warrantyBtn.setText(values[which]);
	}
}
