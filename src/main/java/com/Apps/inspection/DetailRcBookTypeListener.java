package com.Apps.inspection;

import android.content.DialogInterface;

//rcBookType -
class DetailRcBookTypeListener implements DialogInterface.OnClickListener{

	final Vehicle_Entry_Vehicle_Document_Detail v;
	private final String[] t;

	DetailRcBookTypeListener(Vehicle_Entry_Vehicle_Document_Detail vehicle_Entry_Vehicle_Document_Detail,
			String[] typeOfRcBook) {
		this.v=vehicle_Entry_Vehicle_Document_Detail;
		t=typeOfRcBook;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Shows the chosen RC book type; which indexes t, the array the dialog listed.
		v.rcBookTypeBtn.setText(t[which]);


	}

}
