/*
 * Handles the insurance type pick on VehicleExistSecondPage. It shows the type and, through
 * insuranceEnabled, turns the coverage and validity fields off or on, setting their text to match.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class ExistInsuranceChoiceListener implements DialogInterface.OnClickListener{

	final VehicleExistSecondPage page;
	/**
	 * The dialog's rows; which indexes this array directly.
	 */
	private final String[] types;

	ExistInsuranceChoiceListener(VehicleExistSecondPage vehicleExistSecondPage,
			String[] typeOfInsurance) {

		this.page=vehicleExistSecondPage;
		types=typeOfInsurance;
	}


	@Override
	public void onClick(DialogInterface dialog, int which) {


		//for insurance
		page.vehInsuranceBtn .setText(types[which]);
		// Only the exact text "NOT AVAILABLE" disables coverage and validity and marks both NA.
		// Any other type clears them for a fresh pick.
		if(types[which].equals("NOT AVAILABLE"))
		{
			page.insuranceEnabled=false;
			page.insuranceCoverageBtn .setText("NA");
			page.insuranceValidityBtn .setText("NA");

		}else
		{

			page.insuranceEnabled=true;
			page.insuranceCoverageBtn .setText("");
			page.insuranceValidityBtn .setText("");

		}

	}

}
