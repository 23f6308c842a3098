package com.Apps.inspection;

import android.content.DialogInterface;

class DetailRcAvailabilityListener implements DialogInterface.OnClickListener{

	final Vehicle_Entry_Vehicle_Document_Detail v;
	private final String[] t;

	DetailRcAvailabilityListener(Vehicle_Entry_Vehicle_Document_Detail vehicle_Entry_Vehicle_Document_Detail,
			String[] availableItems) {

		this.v=vehicle_Entry_Vehicle_Document_Detail;
		t=availableItems;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {



		// rcBookAvailability - YES
		// rcbookType -?
		v.rcBookAvailabilityBtn .setText(t[which]);
		// Exact, case-sensitive "NO" disables the RC book type field and shows NA. Any other
		// answer enables it with empty text.
		if(t[which].equals("NO"))
		{
			v.rcBookTypeEnabled=false;
			v.rcBookTypeBtn .setText("NA");

		}else
		{
			v.rcBookTypeBtn .setText("");
			v.rcBookTypeEnabled=true;
		}

	}
}
