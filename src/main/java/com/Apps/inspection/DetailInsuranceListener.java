package com.Apps.inspection;

import android.content.DialogInterface;

class DetailInsuranceListener implements DialogInterface.OnClickListener{

	final Vehicle_Entry_Vehicle_Document_Detail v;
	private final String[] t;

	DetailInsuranceListener(Vehicle_Entry_Vehicle_Document_Detail vehicle_Entry_Vehicle_Document_Detail,
			String[] typeOfInsurance)
	{

		this.v=vehicle_Entry_Vehicle_Document_Detail;
		t=typeOfInsurance;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {


		//for insurance
		v.vehInsuranceBtn .setText(t[which]);
		// Only the exact text "NOT AVAILABLE" disables coverage and validity, setting both to NA.
		// Any other type enables them with empty text to refill.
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
