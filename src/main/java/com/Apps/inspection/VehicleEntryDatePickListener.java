/*
 * Date callback for Vehicle_Entry_Vehicle_Document_Detail: the picked date is written onto
 * insuranceValidityBtn as day/month/year with no zero padding. This listener keeps no other copy,
 * so the button text is what later code reads.
 */
package com.Apps.inspection;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class VehicleEntryDatePickListener implements DatePickerDialog.OnDateSetListener {

	final Vehicle_Entry_Vehicle_Document_Detail page;

	VehicleEntryDatePickListener(Vehicle_Entry_Vehicle_Document_Detail vehicle_Entry_Vehicle_Document_Detail) {
		this.page=vehicle_Entry_Vehicle_Document_Detail;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// monthOfYear is zero-based, so day 7 of month 0 shows as 7/1/ and then the year.
		page.insuranceValidityBtn.setText(new StringBuilder().append(dayOfMonth)
				.append("/").append(monthOfYear + 1).append("/")
				.append(year).toString());
	}
}
