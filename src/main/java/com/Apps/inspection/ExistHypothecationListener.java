/*
 * Handles the answer to whether the vehicle is under hypothecation on VehicleExistSecondPage. It
 * shows the answer and switches the bank field on or off through hypothecationEnabled.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class ExistHypothecationListener implements DialogInterface.OnClickListener{

	final VehicleExistSecondPage page;
	/**
	 * The dialog's rows, in the order it listed them; which indexes this array directly.
	 */
	private final String[] items;

	ExistHypothecationListener(VehicleExistSecondPage vehicleExistSecondPage,
			String[] typeOfHypothecation) {

		this.page=vehicleExistSecondPage;
		items=typeOfHypothecation;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		//for Are You Enter  Given any loan
		page.underHypothecationBtn .setText(items[which]);
		// Case-sensitive "NO" disables the bank field and shows NA. Any other answer enables it
		// and clears the text for a new choice.
		if(items[which].equals("NO"))
		{

			page.underHypothecationBankBtn .setText("NA");
			page.hypothecationEnabled=false;

		}else
		{

			page.underHypothecationBankBtn .setText("");
			page.hypothecationEnabled=true;

		}

				
	}

}
