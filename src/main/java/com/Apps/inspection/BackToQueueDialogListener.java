/*
 * Handles the button on RepoAgentDocumentFirst's back-to-queue prompt and takes the same exit as
 * BackToQueueKeyListener.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

import com.Apps.manager.ManagerProvider;

class BackToQueueDialogListener implements DialogInterface.OnClickListener {
	final RepoAgentDocumentFirst page;
	BackToQueueDialogListener(RepoAgentDocumentFirst repoAgentDocumentFirst) {
		page = repoAgentDocumentFirst;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Same exit as the back key on the prompt: clear backtoqueue, then open the queue.
		dialog.dismiss();
		// The flag is cleared before navigation starts, the same order the key listener uses. page
		// is passed as both arguments.
		ManagerProvider.getInstance().getPreferencesManager().putBoolean("backtoqueue", false);
		ManagerProvider.getInstance().getNavigationManager().openQueueReportDetails(page, page);
	}
}
