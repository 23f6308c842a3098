package com.Apps.inspection;

import android.content.DialogInterface;

class DetailWarrantyListener implements DialogInterface.OnClickListener{


	final Vehicle_Entry_Vehicle_Document_Detail v;
	private final String[] t;

	DetailWarrantyListener(Vehicle_Entry_Vehicle_Document_Detail vehicle_Entry_Vehicle_Document_Detail,
			String[] manufacturingYear) {

		this.v=vehicle_Entry_Vehicle_Document_Detail;
		t=manufacturingYear;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		// Copies the picked label onto the warranty button; which must index into t.
		v.warrantyBtn.setText(t[which]);

	}

}
