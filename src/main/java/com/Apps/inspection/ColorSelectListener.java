package com.Apps.inspection;

import android.content.DialogInterface;

class ColorSelectListener implements DialogInterface.OnClickListener {
	final VehicleExistFirstPage page;
	ColorSelectListener(VehicleExistFirstPage vehicleExistFirstPage) {
		page = vehicleExistFirstPage;
	}

	/**
	 * Handle color Dialog.
	 * 
	 * @param dialog
	 *            Instance of the dialog that triggered the event.
	 * @param which
	 *            Index of the selected item.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			// Unlike several pickers here, no network check. An index outside colorOptions is
			// printed, and the color button keeps its previous text.
			page.colorButton.setText(page.colorOptions[which]);
		} catch (Exception e) {
			System.out.println("Class Name:" + getClass().getName()
					+ "\nMethod Name:"
					+ Thread.currentThread().getStackTrace()[1].getMethodName()
					+ "\nError:" + e.getMessage());
		}
	}
}
