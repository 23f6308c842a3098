package com.Apps.inspection;

import android.content.DialogInterface;

//typeOfRcBook
class ChoiceTextListener implements DialogInterface.OnClickListener{

	final VehicleExistSecondPage v;
	private final String[] t;

	ChoiceTextListener(VehicleExistSecondPage vehicleExistSecondPage,
			String[] typeOfRcBook) {
		this.v=vehicleExistSecondPage;
		t=typeOfRcBook;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which indexes the same array the dialog listed, so the two must stay identical.
		v.rcBookTypeBtn.setText(t[which]);

	}

}
