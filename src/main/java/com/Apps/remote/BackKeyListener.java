package com.Apps.remote;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.Apps.manager.ManagerProvider;

class BackKeyListener implements DialogInterface.OnKeyListener {
    final LoginTask2 task;
    
    BackKeyListener( final LoginTask2 task ) {
        this.task = task;
    }
    
    @Override
    public boolean onKey( final DialogInterface dialogInterface, final int n, final KeyEvent keyEvent ) {
        ManagerProvider.getInstance().getPreferencesManager().putBoolean("backtoqueue", false);
        ManagerProvider.getInstance().getNavigationManager().openHomePage(this.task.controller.activity, this.task.controller.activity);
        return false;
    }
}
