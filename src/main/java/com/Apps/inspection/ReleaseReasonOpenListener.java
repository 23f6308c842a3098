package com.Apps.inspection;

import android.view.View;

class ReleaseReasonOpenListener implements View.OnClickListener {
	final VehicleExistFirstPage page;
	ReleaseReasonOpenListener(VehicleExistFirstPage vehicleExistFirstPage) {
		page = vehicleExistFirstPage;
	}
	@Override
	public void onClick(View arg0) {
		String releaseReasonValues[] = { "Release to Customer", "Garage Transfer", "Auction Sale" };
		// The first reason is preset, so selectedReleaseReason holds a reason before any pick is made.
		page.selectedReleaseReason = releaseReasonValues[0];
		page.showChoiceDialog(releaseReasonValues, "Select Reason for Release", page.releaseReasonButton);
	}
}
