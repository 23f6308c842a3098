/*
 * Date callback for the insurance validity button of VehicleExistSecondPage. The parts are joined
 * without padding, so single-digit days and months stay one character, for example 3/9/ and then
 * the year.
 */
package com.Apps.inspection;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Writes the picked insurance validity date into the second exit page as d/m/y.
 */
class VehicleExistDatePickListener implements DatePickerDialog.OnDateSetListener {
	final VehicleExistSecondPage page;

	VehicleExistDatePickListener(VehicleExistSecondPage vehicleExistSecondPage) {
		page = vehicleExistSecondPage;
	}

	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		// monthOfYear is zero-based, so day 7 of month 0 shows as 7/1/ and then the year.
		page.insuranceValidityBtn
				.setText(new StringBuilder().append(dayOfMonth)
				.append("/").append(monthOfYear + 1).append("/")
				.append(year).toString());
	}
}
