/*
 * Handles coverage-type choices on Vehicle_Entry_Vehicle_Document_Detail.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

//Insurance Type
class DetailCoverageListener implements DialogInterface.OnClickListener{

	final Vehicle_Entry_Vehicle_Document_Detail page;
	private final String[] items;

	DetailCoverageListener(Vehicle_Entry_Vehicle_Document_Detail vehicle_Entry_Vehicle_Document_Detail,
			String[] typeOfInsurance) {
		this.page=vehicle_Entry_Vehicle_Document_Detail;
		// DetailInsuranceListener also writes insuranceCoverageBtn, setting it to NA or empty
		// whenever the insurance type changes, so a pick made here can be overwritten.
		items=typeOfInsurance;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Sets the coverage label from items by the clicked index, so items must be the array the dialog listed.
		page.insuranceCoverageBtn.setText(items[which]);
	}

}
