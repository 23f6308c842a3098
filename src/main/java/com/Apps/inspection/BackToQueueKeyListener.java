/*
 * Handles keys on the back-to-queue prompt, so the back key leaves the prompt the way its button
 * does.
 */
package com.Apps.inspection;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.Apps.manager.ManagerProvider;

class BackToQueueKeyListener implements DialogInterface.OnKeyListener {
	final RepoAgentDocumentFirst page;
	BackToQueueKeyListener(RepoAgentDocumentFirst repoAgentDocumentFirst) {
		page = repoAgentDocumentFirst;
	}
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Returning true consumes the key. Returning false lets the dialog's own key handling run.
		boolean handled = false;
		// Back, on its release, closes the dialog, clears backtoqueue and returns to the queue. Menu
		// is swallowed, and other keys go on to the dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
			// Only the release runs the exit, so one press triggers it once. The matching
			// ACTION_DOWN returns false.
			dialog.dismiss();
			ManagerProvider.getInstance().getPreferencesManager().putBoolean("backtoqueue", false);
			ManagerProvider.getInstance().getNavigationManager().openQueueReportDetails(page, page);
			handled = true;
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			// Consumed with no action, so the menu key has no effect while the prompt is showing.
			handled = true;
		}
		return handled;
	}
}
