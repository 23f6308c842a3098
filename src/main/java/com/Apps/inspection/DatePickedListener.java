/*
 * Writes a date picked in a date dialog into the given Calendar and shows it on the insurance
 * validity button as day/month/year.
 */
package com.Apps.inspection;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class DatePickedListener implements DatePickerDialog.OnDateSetListener {
	final AutoInspektDocumentAvailability page;
	private final Calendar cal;
	
	DatePickedListener(AutoInspektDocumentAvailability autoInspektDocumentAvailability, Calendar c) {
		page = autoInspektDocumentAvailability;
		cal = c;
	}

	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		// enabled allows a single update, because it is set back to false after every call.
		if (page.enabled) {
			cal.set(Calendar.YEAR, year);
			cal.set(Calendar.MONTH, monthOfYear);
			cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			// monthOfYear counts from zero, so day 5 with month index 2 in year y shows as 5/3/y.
			page.insuranceValidityButton
					.setText(new StringBuilder().append(dayOfMonth)
					.append("/").append(monthOfYear + 1).append("/")
					.append(year).toString());
		}
		page.enabled = false;
	}
}
