package com.Apps.inspection;

import android.content.DialogInterface;

class YesNoFieldListener implements DialogInterface.OnClickListener{

	final VehicleExistSecondPage v;
	private final String[] t;

	YesNoFieldListener(VehicleExistSecondPage vehicleExistSecondPage,
			String[] typeOfHypothecation) {

		this.v=vehicleExistSecondPage;
		t=typeOfHypothecation;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		//for Are You Enter  Given any loan
		v.underHypothecationBtn .setText(t[which]);
		// Case-sensitive "NO" disables the bank field and shows NA. Any other answer enables it
		// and clears the text for a new choice.
		if(t[which].equals("NO"))
		{

			v.underHypothecationBankBtn .setText("NA");
			v.hypothecationEnabled=false;

		}else
		{

			v.underHypothecationBankBtn .setText("");
			v.hypothecationEnabled=true;

		}

				
	}

}
