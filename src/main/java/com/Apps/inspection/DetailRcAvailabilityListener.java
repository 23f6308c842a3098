/*
 * Handles the RC book availability answer, which also controls the RC book type button's text and
 * the page's rcBookTypeEnabled flag.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class DetailRcAvailabilityListener implements DialogInterface.OnClickListener{

	final Vehicle_Entry_Vehicle_Document_Detail page;
	private final String[] items;

	DetailRcAvailabilityListener(Vehicle_Entry_Vehicle_Document_Detail vehicle_Entry_Vehicle_Document_Detail,
			String[] availableItems) {

		this.page=vehicle_Entry_Vehicle_Document_Detail;
		items=availableItems;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {



		// rcBookAvailability - YES
		// rcbookType -?
		page.rcBookAvailabilityBtn .setText(items[which]);
		// Exact, case-sensitive "NO" disables the RC book type field and shows NA. Any other
		// answer enables it with empty text.
		if(items[which].equals("NO"))
		{
			// Only the flag changes; rcBookTypeBtn's own enabled state is not touched.
			page.rcBookTypeEnabled=false;
			page.rcBookTypeBtn .setText("NA");

		}else
		{
			// Picking a non-NO answer again still blanks an RC book type that was already chosen.
			page.rcBookTypeBtn .setText("");
			page.rcBookTypeEnabled=true;
		}

	}
}
