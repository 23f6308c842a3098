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
		// pageTag is static; the contract prompt (or ExistContractConfirmListener, or an indirect
		// start) sets it to the contract number.
		page.contractNoButton.setText(VehicleExistFirstPage.pageTag);
		// A direct entry has no contract record to fill the registration number, so it becomes
		// typeable once the chassis number is there.
		page.registrationEditText.setOnTouchListener(new ExistChassisTouchListener(page));
	}
}
