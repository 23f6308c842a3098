/*
 * Handles insurance-type choices, setting the type button and resetting its coverage and validity
 * buttons together.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class DetailInsuranceListener implements DialogInterface.OnClickListener{

	final Vehicle_Entry_Vehicle_Document_Detail page;
	private final String[] items;

	DetailInsuranceListener(Vehicle_Entry_Vehicle_Document_Detail vehicle_Entry_Vehicle_Document_Detail,
			String[] typeOfInsurance)
	{

		this.page=vehicle_Entry_Vehicle_Document_Detail;
		items=typeOfInsurance;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {


		//for insurance
		page.vehInsuranceBtn .setText(items[which]);
		// Only the exact text "NOT AVAILABLE" disables coverage and validity, setting both to NA.
		// Any other type enables them with empty text to refill.
		if(items[which].equals("NOT AVAILABLE"))
		{
			// Example: picking "NOT AVAILABLE" shows it on vehInsuranceBtn and NA on both
			// dependent buttons. Picking any other type afterwards, even one already chosen,
			// blanks coverage and validity.
			page.insuranceEnabled=false;
			page.insuranceCoverageBtn .setText("NA");
			page.insuranceValidityBtn .setText("NA");

		}else
		{

			// insuranceEnabled is the page's flag; the buttons' own enabled states are not changed
			// here.
			page.insuranceEnabled=true;
			page.insuranceCoverageBtn .setText("");
			page.insuranceValidityBtn .setText("");

		}

	}

}
