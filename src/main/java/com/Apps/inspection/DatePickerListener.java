/*
 * Date callback for RepoAgentDocumentFirst. The page sets placeholder to a tag before it shows the
 * picker, and this callback sends the formatted date to the one of five buttons that tag names.
 */
package com.Apps.inspection;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Writes the picked date into the date button named by the page's placeholder tag.
 */
class DatePickerListener implements DatePickerDialog.OnDateSetListener {
	final RepoAgentDocumentFirst page;

	DatePickerListener(RepoAgentDocumentFirst repoAgentDocumentFirst) {
		page = repoAgentDocumentFirst;
	}

	/**
	 * The picker's month is zero-based, so adding one gives 1 to 12. Parts are not zero-padded,
	 * e.g. 2024, month 3, day 5 gives "2024-3-5". An unmatched placeholder updates no button.
	 */
	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
		// placeholder must not be null here, because equals is called on it. Matches are exact and
		// case-sensitive. "repoDate" is a fifth tag besides the four pre/post ones.
		if (page.placeholder.equals("preCustomer")) {
			page.preCustomerButton.setText(date);
		} else if (page.placeholder.equals("prePolice")) {
			page.prePoliceButton.setText(date);
		} else if (page.placeholder.equals("postCustomer")) {
			page.postCustomerButton.setText(date);
		} else if (page.placeholder.equals("postPolice")) {
			page.postPoliceButton.setText(date);
		} else if (page.placeholder.equals("repoDate")) {
			page.repoDateButton.setText(date);
		}
	}
}
