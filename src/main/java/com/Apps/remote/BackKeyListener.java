/*
 * Dialog key listener bound to a ContractLookupTask: releasing back clears the backtoqueue
 * preference and opens the home page with the task controller's activity.
 */
package com.Apps.remote;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.Apps.manager.ManagerProvider;

class BackKeyListener implements DialogInterface.OnKeyListener {
    final ContractLookupTask task;
    
    BackKeyListener( final ContractLookupTask task ) {
        this.task = task;
    }
    
    @Override
    public boolean onKey( final DialogInterface dialogInterface, final int keyCode, final KeyEvent keyEvent ) {
        // Only back leaves, once per press (on its up event).
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            ManagerProvider.getInstance().getPreferencesManager().putBoolean("backtoqueue", false);
            ManagerProvider.getInstance().getNavigationManager().openHomePage(this.task.controller.activity, this.task.controller.activity);
        }
        // Returning false leaves the key unconsumed, so the dialog's own back handling still runs.
        return false;
    }
}
