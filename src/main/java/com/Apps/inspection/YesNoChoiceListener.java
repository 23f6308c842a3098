package com.Apps.inspection;

import android.content.DialogInterface;

//choice for Enter RC Book Available or not ?
class YesNoChoiceListener implements DialogInterface.OnClickListener{

	final VehicleExistSecondPage v;
	private final String[] t;


	YesNoChoiceListener(VehicleExistSecondPage vehicleExistSecondPage,
			String[] availableItemsSeceond) {
		this.v=vehicleExistSecondPage;
		t=availableItemsSeceond;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		v.rcBookAvailabilityBtn .setText(t[which]);
		// Exact, case-sensitive match on "NO" disables the type field and fills it with NA. Any
		// other choice reopens it empty.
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
