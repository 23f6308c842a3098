/*
 * One click handler serves five date buttons of RepoAgentDocumentFirst: it writes a field tag into
 * the page's shared placeholder, then opens the page's date picker, so the tag is always set
 * before the picker call.
 */
package com.Apps.inspection;

import android.view.View;

/**
 * Sends the five date buttons to one date picker, tagging which field each call is for.
 */
class RepoAgentDateClickListener implements View.OnClickListener {
	final RepoAgentDocumentFirst page;

	RepoAgentDateClickListener(RepoAgentDocumentFirst repoAgentDocumentFirst) {
		page = repoAgentDocumentFirst;
	}

	@Override
	public void onClick(View arg0) {
		// placeholder is set before each showDatePicker call; ids other than these five do
		// nothing.
		if (arg0.getId() == R.id.preCustomer) {
			// Each tag is the same text as its view id name; for example, a tap on R.id.prePolice
			// stores "prePolice".
			page.placeholder = "preCustomer";
			page.showDatePicker();
		} else if (arg0.getId() == R.id.prePolice) {
			page.placeholder = "prePolice";
			page.showDatePicker();
		} else if (arg0.getId() == R.id.postCustomer) {
			page.placeholder = "postCustomer";
			page.showDatePicker();
		} else if (arg0.getId() == R.id.postPolice) {
			page.placeholder = "postPolice";
			page.showDatePicker();
		} else if (arg0.getId() == R.id.repoDate) {
			page.placeholder = "repoDate";
			page.showDatePicker();
		}
	}
}
