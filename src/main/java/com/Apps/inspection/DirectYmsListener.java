package com.Apps.inspection;

import android.content.DialogInterface;

class DirectYmsListener implements DialogInterface.OnClickListener {
	final VehicleExistFirstPage page;
	DirectYmsListener(VehicleExistFirstPage vehicleExistFirstPage) {
		page = vehicleExistFirstPage;
	}
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		page.queuePageId = "directyms";
		// pageTag is static; ChassisInputConfirmListener sets it to the trimmed number typed.
		page.contractNoButton.setText(VehicleExistFirstPage.pageTag);
	}
}
