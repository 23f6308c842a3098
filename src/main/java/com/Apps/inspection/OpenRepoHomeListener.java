/*
 * Confirmation button handler that shows the data-updated toast, records imagepage as the
 * back-page marker in preferences and opens RepoAgentHomePage for the owner's current record.
 */
package com.Apps.inspection;

import android.content.DialogInterface;
import android.content.Intent;

import com.Apps.common.ToastHelper;
import com.Apps.manager.ManagerProvider;
import com.Apps.messages.Messages;

class OpenRepoHomeListener implements DialogInterface.OnClickListener {
    final RepoAgentDocumentSecond owner;

    OpenRepoHomeListener(RepoAgentDocumentSecond owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ToastHelper.showToast(this.owner, this.owner, Messages.dataUpdated);
        // The marker is stored before the new activity is launched, so it is already in place when
        // that page starts.
        ManagerProvider.getInstance().getPreferencesManager()
                .putString("backPageIden", "imagepage");
        Intent intent = new Intent(this.owner, RepoAgentHomePage.class);
        // The home page receives the record's ymsId under the key repoymsid.
        intent.putExtra("repoymsid", this.owner.repoRecord.ymsId);
        this.owner.startActivity(intent);
        // Replaces the default activity animation with a fade-in of the new page and a fade-out of
        // this one.
        this.owner.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
    }
}
