/*
 * Stores the release reason picked in a list dialog in selectedReleaseReason without changing any
 * button text; values must match the list the dialog shows.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class ReasonSelectListener implements DialogInterface.OnClickListener {
	final VehicleExistFirstPage page;
	private final String[] values;
	
	ReasonSelectListener(VehicleExistFirstPage vehicleExistFirstPage, String[] resons) {
		page = vehicleExistFirstPage;
		values = resons;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		page.selectedReleaseReason = values[which];
	}
}
