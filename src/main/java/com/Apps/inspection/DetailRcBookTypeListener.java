/*
 * Handles RC book type choices on Vehicle_Entry_Vehicle_Document_Detail.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

//rcBookType -
class DetailRcBookTypeListener implements DialogInterface.OnClickListener{

	final Vehicle_Entry_Vehicle_Document_Detail page;
	private final String[] items;

	DetailRcBookTypeListener(Vehicle_Entry_Vehicle_Document_Detail vehicle_Entry_Vehicle_Document_Detail,
			String[] typeOfRcBook) {
		this.page=vehicle_Entry_Vehicle_Document_Detail;
		// DetailRcAvailabilityListener also writes rcBookTypeBtn, setting it to NA or empty when
		// availability changes, so this pick can be overwritten.
		items=typeOfRcBook;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Shows the chosen RC book type; which indexes items, the array the dialog listed.
		page.rcBookTypeBtn.setText(items[which]);


	}

}
