/*
 * Serves the dialogs of VehicleExistSecondPage; the dialog it closes is the one passed to onClick,
 * not one stored in the handler.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

/**
 * Button handler that only closes its dialog; no field of the page changes.
 */
class ExistSecondDismissListener implements DialogInterface.OnClickListener{


	final VehicleExistSecondPage page;
	ExistSecondDismissListener(VehicleExistSecondPage vehicleExistSecondPage) {
		this.page=vehicleExistSecondPage;
	}

	/*Dismiss Dialog*/
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

	}

}
