package com.Apps.inspection;

import android.content.DialogInterface;

class AvailabilityYesNoListener implements DialogInterface.OnClickListener {

	final AutoInspektDocumentAvailability v;
	private final String[] t;

	AvailabilityYesNoListener(
			AutoInspektDocumentAvailability autoInspektDocumentAvailability,
			String[] typeOfHypothecation) {
		this.v=autoInspektDocumentAvailability;
		t=typeOfHypothecation;
	}

	@Override
	public void onClick(DialogInterface dialog, int idx) {
		v.hypothecationButton .setText(t[idx]);


		// Case-sensitive "NO" disables the bank button and shows NA. Any other answer enables it
		// with empty text for a new pick.
		if(t[idx].equals("NO"))
		{
			v.hypothecationBankButton.setText("NA");
			v.hypothecationEnabled=false;
		}else
		{
			v.hypothecationBankButton .setText("");
			v.hypothecationEnabled=true;
		}
	}

}
