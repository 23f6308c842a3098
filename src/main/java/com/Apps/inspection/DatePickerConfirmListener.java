/*
 * Handles the date dialog's buttons. Only the positive button does anything: it marks the page
 * enabled, reads the date the picker shows and sends it to the given date-set listener, as if the
 * picker had reported it.
 */
package com.Apps.inspection;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;

class DatePickerConfirmListener implements DialogInterface.OnClickListener {

	final AutoInspektDocumentAvailability page;
	private final DatePickerDialog dialog;
	private final DatePickerDialog.OnDateSetListener dateSetListener;

	DatePickerConfirmListener(
			AutoInspektDocumentAvailability autoInspektDocumentAvailability, DatePickerDialog datePickerDialog,
			DatePickerDialog.OnDateSetListener listener) {
		this.page=autoInspektDocumentAvailability;
		dialog=datePickerDialog;
		dateSetListener=listener;

	}

	@Override
	public void onClick(DialogInterface param, int id) {
		if(id==DialogInterface.BUTTON_POSITIVE)
		{
			page.enabled=true;
			DatePicker picker=dialog.getDatePicker();
			// DatePicker months are zero-based, so a date in March is passed on as 2, unchanged.
			dateSetListener.onDateSet(picker, picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
		}

	}

}
