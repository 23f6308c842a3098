/*
 * Receives the date chosen in the picker and stores year, 1-based month and day on the screen. It
 * then writes them as year-month-day text onto the one of four buttons that
 * VehicleDateClickListener named in the preference.
 */
package com.Apps.inspection;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.Apps.manager.ManagerProvider;

/**
 * Writes the picked date to the date button selected by the stored
 * "eDateClick" preference.
 */
class VehicleDatePickerListener implements DatePickerDialog.OnDateSetListener {
	final AutoInspektVehicleDetails screen;

	VehicleDatePickerListener(AutoInspektVehicleDetails activityContext) {
		screen = activityContext;
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		screen.selectedYear = year;
		// The picker's month is zero-based, so index 2 is saved as 3.
		screen.selectedMonth = monthOfYear + 1;
		screen.selectedDay = dayOfMonth;

		String dateClick = ManagerProvider.getInstance().getPreferencesManager()
				.getString("eDateClick");
		// A key matching none of the four names leaves every button unchanged.
		if (dateClick.equalsIgnoreCase("precusD")) {
			// Parts are not zero-padded: month index 2 and day 5 give "-3-5" after the year.
			screen.prePoliceCustomerBtn.setText(screen.selectedYear
					+ "-" + screen.selectedMonth
					+ "-" + screen.selectedDay);
		} else if (dateClick.equalsIgnoreCase("prepolD")) {
			screen.prePoliceBtn.setText(screen.selectedYear
					+ "-" + screen.selectedMonth
					+ "-" + screen.selectedDay);
		} else if (dateClick.equalsIgnoreCase("postcusD")) {
			screen.postCustomerBtn.setText(screen.selectedYear
					+ "-" + screen.selectedMonth
					+ "-" + screen.selectedDay);
		} else if (dateClick.equalsIgnoreCase("postpolD")) {
			screen.postPoliceBtn
					.setText(screen.selectedYear + "-"
							+ screen.selectedMonth + "-"
							+ screen.selectedDay);
		}
	}

}
