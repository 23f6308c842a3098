/*
 * Shows the picked RC book type on VehicleExistSecondPage. It sets no flag; rcBookTypeEnabled is
 * set by ExistRcAvailabilityListener.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

//typeOfRcBook
class ExistRcBookTypeChoiceListener implements DialogInterface.OnClickListener{

	final VehicleExistSecondPage page;
	private final String[] types;

	ExistRcBookTypeChoiceListener(VehicleExistSecondPage vehicleExistSecondPage,
			String[] typeOfRcBook) {
		this.page=vehicleExistSecondPage;
		types=typeOfRcBook;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which indexes the same array the dialog listed, so the two must stay identical.
		page.rcBookTypeBtn.setText(types[which]);

	}

}
