/*
 * Handles the under-hypothecation answer, updating the answer button and the bank button's text
 * and flag together.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class DetailHypothecationListener implements DialogInterface.OnClickListener{


	final Vehicle_Entry_Vehicle_Document_Detail page;
	private final String[] items;

	DetailHypothecationListener(Vehicle_Entry_Vehicle_Document_Detail vehicle_Entry_Vehicle_Document_Detail,
			String[] availableItems) {
		page=vehicle_Entry_Vehicle_Document_Detail;
		items=availableItems;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		page.underHypothecationBtn .setText(items[which]);
		// Case-sensitive "NO" disables the hypothecation bank field and shows NA. Any other answer
		// enables it and empties the text.
		if(items[which].equals("NO"))
		{

			page.underHypothecationBankBtn .setText("NA");
			// Only the page's hypothecationEnabled flag changes. The bank button's own enabled
			// state is not touched here.
			page.hypothecationEnabled=false;

		}else
		{

			// Picking the same answer again still blanks a bank that was already chosen. A null
			// item would throw on equals.
			page.underHypothecationBankBtn .setText("");
			page.hypothecationEnabled=true;

		}

	}

}
