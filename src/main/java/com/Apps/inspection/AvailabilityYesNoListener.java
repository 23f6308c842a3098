/*
 * Applies an answer from a hypothecation yes/no list. The chosen label goes on the hypothecation
 * button. An exact "NO" sets the bank button to "NA" and turns bank entry off. Any other answer
 * blanks the bank button and turns it back on.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class AvailabilityYesNoListener implements DialogInterface.OnClickListener {

	final AutoInspektDocumentAvailability page;
	private final String[] answers;

	AvailabilityYesNoListener(
			AutoInspektDocumentAvailability autoInspektDocumentAvailability,
			String[] typeOfHypothecation) {
		this.page=autoInspektDocumentAvailability;
		answers=typeOfHypothecation;
	}

	@Override
	public void onClick(DialogInterface dialog, int idx) {
		page.hypothecationButton .setText(answers[idx]);


		if(answers[idx].equals("NO"))
		{
			page.hypothecationBankButton.setText("NA");
			page.hypothecationEnabled=false;
		}else
		{
			page.hypothecationBankButton .setText("");
			page.hypothecationEnabled=true;
		}
	}

}
