package com.Apps.inspection;

import android.content.DialogInterface;

//Insurance Type
class DetailCoverageListener implements DialogInterface.OnClickListener{

	final Vehicle_Entry_Vehicle_Document_Detail v;
	private final String[] t;

	DetailCoverageListener(Vehicle_Entry_Vehicle_Document_Detail vehicle_Entry_Vehicle_Document_Detail,
			String[] typeOfInsurance) {
		this.v=vehicle_Entry_Vehicle_Document_Detail;
		t=typeOfInsurance;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Sets the coverage label from t by the clicked index, so t must match the listed items.
		v.insuranceCoverageBtn.setText(t[which]);
	}

}
