/*
 * Dialog button handler that only dismisses its own dialog. The stored page reference is not used
 * when the button is clicked.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class DismissOnlyListener implements DialogInterface.OnClickListener{

	final Vehicle_Entry_Vehicle_Document_Detail page;
	DismissOnlyListener(Vehicle_Entry_Vehicle_Document_Detail vehicle_Entry_Vehicle_Document_Detail) {
		this.page=vehicle_Entry_Vehicle_Document_Detail;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

	}
}
