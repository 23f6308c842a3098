package com.Apps.inspection;

import android.content.DialogInterface;

class ExistInsuranceChoiceListener implements DialogInterface.OnClickListener{

	final VehicleExistSecondPage v;
	private final String[] t;

	ExistInsuranceChoiceListener(VehicleExistSecondPage vehicleExistSecondPage,
			String[] typeOfInsurance) {

		this.v=vehicleExistSecondPage;
		t=typeOfInsurance;
	}


	@Override
	public void onClick(DialogInterface dialog, int which) {


		//for insurance
		v.vehInsuranceBtn .setText(t[which]);
		// Only the exact text "NOT AVAILABLE" disables coverage and validity and marks both NA.
		// Any other type clears them for a fresh pick.
		if(t[which].equals("NOT AVAILABLE"))
		{
			v.insuranceEnabled=false;
			v.insuranceCoverageBtn .setText("NA");
			v.insuranceValidityBtn .setText("NA");

		}else
		{

			v.insuranceEnabled=true;
			v.insuranceCoverageBtn .setText("");
			v.insuranceValidityBtn .setText("");

		}

	}

}
