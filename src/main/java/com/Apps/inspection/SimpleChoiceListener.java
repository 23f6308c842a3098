package com.Apps.inspection;

import android.content.DialogInterface;

class SimpleChoiceListener implements DialogInterface.OnClickListener{


	final VehicleExistSecondPage v;
	private final String[] t;

	SimpleChoiceListener(VehicleExistSecondPage vehicleExistSecondPage,
			String[] typeOfInsurance) {
		this.v=vehicleExistSecondPage;
		t=typeOfInsurance;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Writes the picked coverage label; which must be a valid index into t.
		v.insuranceCoverageBtn.setText(t[which]);
	}

}
