/*
 * Shows the body label at the clicked index on the first page's body button, reading
 * page.vehicleBodyLabels at click time.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class VehicleBodySelectListener implements DialogInterface.OnClickListener {
	final VehicleExistFirstPage page;
	VehicleBodySelectListener(VehicleExistFirstPage vehicleExistFirstPage) {
		page = vehicleExistFirstPage;
	}
	public void onClick(DialogInterface dialog, int which) {
		page.vehicleBodyButton.setText(page.vehicleBodyLabels[which]);
	}
}
