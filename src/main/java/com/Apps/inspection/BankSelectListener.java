/*
 * Shows the bank picked in a list dialog on the second page's hypothecation bank button.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class BankSelectListener implements DialogInterface.OnClickListener {
	final VehicleExistSecondPage page;
	private final String[] values;
	
	BankSelectListener(VehicleExistSecondPage vehicleExistSecondPage,
			String[] banks) {
		page = vehicleExistSecondPage;
		values = banks;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which indexes values directly, so the dialog must list this same array in order.
		page.underHypothecationBankBtn.setText(values[which]);
	}
}
