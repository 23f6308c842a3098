/*
 * Shows the toolkit option picked in a list dialog on the first page's toolkit button.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class ToolkitSelectListener implements DialogInterface.OnClickListener {
	final VehicleExistFirstPage page;
	private final String[] values;
	
	ToolkitSelectListener(VehicleExistFirstPage vehicleExistFirstPage, String[] items) {
		page = vehicleExistFirstPage;
		values = items;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// An index outside values is caught and only its stack trace printed, so the button keeps
		// its old text.
		try {
			page.toolkitButton.setText(values[which]);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
