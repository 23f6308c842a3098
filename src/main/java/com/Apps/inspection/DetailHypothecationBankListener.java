package com.Apps.inspection;

import android.content.DialogInterface;

//underHypothocationBankBtn
class DetailHypothecationBankListener implements DialogInterface.OnClickListener{

	final Vehicle_Entry_Vehicle_Document_Detail v;
	private final String[] t;

	DetailHypothecationBankListener(Vehicle_Entry_Vehicle_Document_Detail vehicle_Entry_Vehicle_Document_Detail,
			String[] typeOfHypothecation) {

		this.v=vehicle_Entry_Vehicle_Document_Detail;
		t=typeOfHypothecation;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Shows the chosen bank; which indexes t, so t must be the array the dialog listed.
		v.underHypothecationBankBtn .setText(t[which]);


	}

}
