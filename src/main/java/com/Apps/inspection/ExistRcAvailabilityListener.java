/*
 * Records whether the RC book is available on VehicleExistSecondPage. It shows the answer and
 * switches the RC book type field through rcBookTypeEnabled.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

//choice for Enter RC Book Available or not ?
class ExistRcAvailabilityListener implements DialogInterface.OnClickListener{

	final VehicleExistSecondPage page;
	/**
	 * Rows as the dialog listed them; which indexes this array directly.
	 */
	private final String[] items;


	ExistRcAvailabilityListener(VehicleExistSecondPage vehicleExistSecondPage,
			String[] availableItemsSeceond) {
		this.page=vehicleExistSecondPage;
		items=availableItemsSeceond;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		page.rcBookAvailabilityBtn .setText(items[which]);
		// Exact, case-sensitive match on "NO" disables the type field and fills it with NA. Any
		// other choice reopens it empty.
		if(items[which].equals("NO"))
		{
			page.rcBookTypeEnabled=false;
			page.rcBookTypeBtn .setText("NA");

		}else
		{
			page.rcBookTypeBtn .setText("");
			page.rcBookTypeEnabled=true;
		}
	}

}
