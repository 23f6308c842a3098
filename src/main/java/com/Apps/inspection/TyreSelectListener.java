package com.Apps.inspection;

import android.content.DialogInterface;

class TyreSelectListener implements DialogInterface.OnClickListener {
	final VehicleExistFirstPage page;
	TyreSelectListener(VehicleExistFirstPage vehicleExistFirstPage) {
		page = vehicleExistFirstPage;
	}
	/**
	 * Handle value Dialog.
	 * 
	 * @param dialog
	 *            Instance of the dialog that triggered the event.
	 * @param which
	 *            Index of the selected item.
	 */
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// The label is shown and the value at the same index goes to selectedTyreValue, so tyreLabels
		// and tyreValues must align.
		page.vehicleTyreButton.setText(page.tyreLabels[which]);
		page.selectedTyreValue = page.tyreValues[which];
	}	
}
