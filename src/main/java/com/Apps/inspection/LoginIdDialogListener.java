/*
 * Handles a button click on the contract number prompt of RepoAgentDocumentFirst. It reads the
 * typed number from the dialog and reopens the prompt when it is blank. Otherwise, when online, it
 * keeps the trimmed number in savedSelection and has ContractLoader compare it with the login id
 * from preferences, using the type "RA".
 */
package com.Apps.inspection;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.Apps.messages.Messages;
import com.Apps.remote.ContractLoader;
import com.Apps.util.AppUtils;

/**
 * Checks the contract number typed into the prompt and looks up its repo entry status.
 */
class LoginIdDialogListener implements DialogInterface.OnClickListener {
	final RepoAgentDocumentFirst page;
	/**
	 * Prompt key handed back to promptContractNo on blank input, so the reopened prompt is the
	 * same kind as the one just shown.
	 */
	private final String key;
	LoginIdDialogListener(RepoAgentDocumentFirst repoAgentDocumentFirst, String key) {
		page = repoAgentDocumentFirst;
		this.key = key;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The field is found by id 1, so the prompt's EditText must carry that id.
		EditText text = (EditText) ((Dialog) dialog).findViewById(1);
		// Blank or whitespace-only input reopens the prompt and shows a toast instead of loading.
		if (text.getText().toString().trim().length() == 0) {
			page.promptContractNo(key);
			Toast.makeText(page, Messages.contractRequired, Toast.LENGTH_LONG).show();
		} else {
			// Set before the network check, so it is set even when offline.
			page.isBusy = true;
			if (AppUtils.isNetworkAvailable(page)) {
				// Kept for DirectYmsDialogListener, which copies it onto the contract button.
				page.savedSelection = text.getText().toString().trim();
				new ContractLoader(page).compareContract(AppUtils.getPreference(page, "loginid"),
						page.savedSelection, "RA");
			} else {
				AppUtils.showAlert(page, "Internet Status", AppUtils.noInternetMessage);
			}
		}
	}
}
