/*
 * Writes the location picked from a list dialog onto RepoAgentDocumentFirst's locationButton, but
 * only while AppUtils reports a network connection.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

import com.Apps.util.AppUtils;

class LocationDialogListener implements DialogInterface.OnClickListener {
	final RepoAgentDocumentFirst page;
	LocationDialogListener(RepoAgentDocumentFirst repoAgentDocumentFirst) {
		page = repoAgentDocumentFirst;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Offline, the location button keeps its old text and an alert is shown.
		if (AppUtils.isNetworkAvailable(page)) {
			try {
				// which indexes page.locations.
				page.locationButton.setText(page.locations[which]);
			} catch (Exception e) {
				// A failed lookup is only printed, so locationButton keeps its previous text and
				// no alert is shown.
				e.printStackTrace();
			}
		} else {
			AppUtils.showAlert(page, "Internet Status", AppUtils.noInternetMessage);
		}
	}
}
