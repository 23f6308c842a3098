/*
 * Puts the owner picked from RepoAgentDocumentFirst's list onto ownerButton, only while a network
 * connection is reported.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

import com.Apps.util.AppUtils;

class OwnerDialogListener implements DialogInterface.OnClickListener {
	final RepoAgentDocumentFirst page;
	OwnerDialogListener(RepoAgentDocumentFirst repoAgentDocumentFirst) {
		page = repoAgentDocumentFirst;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Offline, the owner pick is dropped and an alert is shown instead.
		if (AppUtils.isNetworkAvailable(page)) {
			try {
				page.ownerButton.setText(page.owners[which]);
			} catch (Exception e) {
				// An index outside owners is only printed, and ownerButton keeps its earlier text.
				e.printStackTrace();
			}
		} else {
			AppUtils.showAlert(page, "Internet Status", AppUtils.noInternetMessage);
		}
	}
}
