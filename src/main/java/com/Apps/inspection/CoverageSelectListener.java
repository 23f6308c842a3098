/*
 * Handles coverage choices on VehicleExistSecondPage. It only sets insuranceCoverageBtn and has no
 * catch, so a bad index throws.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class CoverageSelectListener implements DialogInterface.OnClickListener{


	final VehicleExistSecondPage page;
	/**
	 * The caller's array reference is kept, not copied, so later changes to that array show up in
	 * clicks.
	 */
	private final String[] coverageOptions;

	CoverageSelectListener(VehicleExistSecondPage vehicleExistSecondPage,
			String[] typeOfInsurance) {
		this.page=vehicleExistSecondPage;
		coverageOptions=typeOfInsurance;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Writes the picked coverage label; which must be a valid index into coverageOptions.
		page.insuranceCoverageBtn.setText(coverageOptions[which]);
	}

}
