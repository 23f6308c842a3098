/*
 * Handles hypothecation-bank choices on Vehicle_Entry_Vehicle_Document_Detail.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

//underHypothocationBankBtn
class DetailHypothecationBankListener implements DialogInterface.OnClickListener{

	final Vehicle_Entry_Vehicle_Document_Detail page;
	private final String[] items;

	DetailHypothecationBankListener(Vehicle_Entry_Vehicle_Document_Detail vehicle_Entry_Vehicle_Document_Detail,
			String[] typeOfHypothecation) {

		this.page=vehicle_Entry_Vehicle_Document_Detail;
		// DetailHypothecationListener resets the same button to NA or empty whenever the
		// under-hypothecation answer changes, so this pick can be overwritten.
		items=typeOfHypothecation;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Shows the chosen bank; which indexes items, so items must be the array the dialog listed.
		page.underHypothecationBankBtn .setText(items[which]);


	}

}
