/*
 * Shows the extra key option picked in a list dialog on the first page's extra key button.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class ExtraKeySelectListener implements DialogInterface.OnClickListener {
	final VehicleExistFirstPage page;
	private final String[] values;
	ExtraKeySelectListener(VehicleExistFirstPage vehicleExistFirstPage, String[] extraKey) {
		page = vehicleExistFirstPage;
		values = extraKey;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Failures are not rethrown: the class name, a method name read from the current stack
		// trace and the message are printed to standard output, and the button keeps its text.
		try{
			page.extraKeyButton.setText(values[which]);
		} catch(Exception e) {
			System.out.println("Class Name:" + getClass().getName()
					+ "\nMethod Name:"
					+ Thread.currentThread().getStackTrace()[1]
							.getMethodName() + "\nError:" + e.getMessage());
		}
	}
}
