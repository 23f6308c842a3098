/*
 * Confirms the contract number prompt on VehicleExistFirstPage. Empty input reopens the prompt.
 * Otherwise the number is recorded, and ContractLoader is asked for its report status when a
 * network is available.
 */
package com.Apps.inspection;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.Apps.messages.Messages;
import com.Apps.remote.ContractLoader;
import com.Apps.util.AppUtils;

class ExistContractConfirmListener implements DialogInterface.OnClickListener {
	final VehicleExistFirstPage page;
	/**
	 * Lookup name handed back to promptContractNo when the prompt has to be shown again.
	 */
	private final String name;
	ExistContractConfirmListener(VehicleExistFirstPage vehicleExistFirstPage, String lookupName) {
		page = vehicleExistFirstPage;
		name = lookupName;
	}
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		// The cast holds only when arg0 is a Dialog.
		Dialog dialog = (Dialog) arg0;
		// The field is found by id 1, so the prompt's EditText must carry that id.
		EditText text = (EditText) dialog.findViewById(1);
		// Blank or whitespace-only input reopens the prompt and shows a toast instead of loading.
		if (text.getText().toString().trim().length() == 0) {
			page.promptContractNo(name);
			Toast.makeText(
					page,
					Messages.contractRequired, Toast.LENGTH_LONG)
					.show();
		} else {
			// Set before the network check, so it is set even when offline.
			page.noDataFlag = true;
			if (AppUtils.isNetworkAvailable(page)) {				
				// The trimmed number is kept in the static pageTag before loading;
				// DirectYmsListener later copies it onto the contract button.
				VehicleExistFirstPage.pageTag = text.getText().toString().trim();
				ContractLoader contractLoader = new ContractLoader(page);
				// The arguments are the stored loginid preference, the trimmed contract number and
				// the fixed type "VD".
				contractLoader.fetchReportStatus(AppUtils.getPreference(
						page, "loginid"),
						text.getText().toString().trim(),
						"VD");
			} else {
				// Offline, pageTag is not updated and nothing is loaded.
				AppUtils.showAlert(
						page, "Internet Status",
						AppUtils.noInternetMessage);
			}
		}
	}
}
