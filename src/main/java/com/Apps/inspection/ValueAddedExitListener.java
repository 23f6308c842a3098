package com.Apps.inspection;

import android.view.View;

import com.Apps.manager.ManagerProvider;

class ValueAddedExitListener implements View.OnClickListener {
    final ValueAddedService owner;

    ValueAddedExitListener(ValueAddedService owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The owner is finished before HomePage opens, and the navigation manager receives the owner as
        // both arguments.
        this.owner.finish();
        ManagerProvider.getInstance().getNavigationManager()
                .openHomePage(this.owner, this.owner);
    }
}
