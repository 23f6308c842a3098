/*
 * Shows the extra accessories option picked in a list dialog on the first page's extra accessories
 * button.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class ExtraAccessoriesSelectListener implements DialogInterface.OnClickListener {
	final VehicleExistFirstPage page;
	private final String[] values;
	
	ExtraAccessoriesSelectListener(VehicleExistFirstPage vehicleExistFirstPage,
			String[] spare) {
		page = vehicleExistFirstPage;
		values = spare;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// An index outside values is caught and only its stack trace printed, so the button keeps
		// its old text.
		try {
			page.extraAccessoriesButton.setText(values[which]);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
