/*
 * Handles warranty choices on Vehicle_Entry_Vehicle_Document_Detail by copying the picked label
 * onto warrantyBtn.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class DetailWarrantyListener implements DialogInterface.OnClickListener{


	final Vehicle_Entry_Vehicle_Document_Detail page;
	private final String[] items;

	DetailWarrantyListener(Vehicle_Entry_Vehicle_Document_Detail vehicle_Entry_Vehicle_Document_Detail,
			String[] manufacturingYear) {

		this.page=vehicle_Entry_Vehicle_Document_Detail;
		// The caller's array is kept as given, and it supplies the warranty labels shown on
		// clicks.
		items=manufacturingYear;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		// Copies the picked label onto the warranty button; which must index into items.
		page.warrantyBtn.setText(items[which]);

	}

}
