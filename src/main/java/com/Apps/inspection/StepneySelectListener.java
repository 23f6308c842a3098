/*
 * Shows the spare wheel option picked in a list dialog on the first page's stepney button.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class StepneySelectListener implements DialogInterface.OnClickListener {
	final VehicleExistFirstPage page;
	private final String[] values;
	
	StepneySelectListener(VehicleExistFirstPage vehicleExistFirstPage,
			String[] items) {
		page = vehicleExistFirstPage;
		values = items;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// An index outside values is caught and only its stack trace printed, so the button keeps
		// its old text.
		try {
			page.stepneyButton.setText(values[which]);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
