/*
 * On a retry button, reopens the contract number prompt for the page's current queuePageId, such
 * as directyms after a direct entry.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class RetryLoadListener implements DialogInterface.OnClickListener {
	final VehicleExistFirstPage page;
	
	RetryLoadListener(VehicleExistFirstPage vehicleExistFirstPage) {
		page = vehicleExistFirstPage;		
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		page.promptContractNo(page.queuePageId);
	}
}
