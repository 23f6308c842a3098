package com.Apps.inspection;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;

class DatePickerConfirmListener implements DialogInterface.OnClickListener {

	final AutoInspektDocumentAvailability v;
	private final DatePickerDialog dialog;
	private final DatePickerDialog.OnDateSetListener t;

	DatePickerConfirmListener(
			AutoInspektDocumentAvailability autoInspektDocumentAvailability, DatePickerDialog datePickerDialog,
			DatePickerDialog.OnDateSetListener listener) {
		this.v=autoInspektDocumentAvailability;
		dialog=datePickerDialog;
		t=listener;

	}

	@Override
	public void onClick(DialogInterface param, int id) {
		// Only the positive button enables the field and reports the date.
		if(id==DialogInterface.BUTTON_POSITIVE)
		{
			v.enabled=true;
			DatePicker picker=dialog.getDatePicker();
			// Forwards the picker's current values. getMonth is zero-based, so March arrives as 2.
			t.onDateSet(picker, picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
		}

	}

}
