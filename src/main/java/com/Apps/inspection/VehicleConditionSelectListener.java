/*
 * Shows the vehicle condition option picked in a list dialog on the first page's condition button.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class VehicleConditionSelectListener implements DialogInterface.OnClickListener {
	final VehicleExistFirstPage page;
	private final String[] values;
	VehicleConditionSelectListener(VehicleExistFirstPage vehicleExistFirstPage, String[] vehCondi) {
		page = vehicleExistFirstPage;
		values = vehCondi;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Failures are not rethrown: the class name, a method name read from the current stack
		// trace and the message go to standard output, and the button keeps its text.
		try {
			page.vehicleConditionButton.setText(values[which]);
		} catch (Exception e) {
			System.out.println("Class Name:" + getClass().getName()
					+ "\nMethod Name:"
					+ Thread.currentThread().getStackTrace()[1]
							.getMethodName() + "\nError:" + e.getMessage());
		}
	}
}
