/*
 * Yard code button on RepoAgentDocumentFirst: with a network it calls loadYardCodes on the page,
 * and otherwise it shows the no-internet alert and requests nothing.
 */
package com.Apps.inspection;

import android.view.View;

import com.Apps.util.AppUtils;

/**
 * Yard code button: loads the yard list, which opens the single-choice dialog when it arrives.
 */
class YardCodeClickListener implements View.OnClickListener {
	final RepoAgentDocumentFirst page;

	YardCodeClickListener(RepoAgentDocumentFirst repoAgentDocumentFirst) {
		page = repoAgentDocumentFirst;
	}

	@Override
	public void onClick(View view) {
		if (AppUtils.isNetworkAvailable(page)) {
			page.loadYardCodes();
		} else {
			AppUtils.showAlert(page, "Internet Status", AppUtils.noInternetMessage);
		}
	}
}
