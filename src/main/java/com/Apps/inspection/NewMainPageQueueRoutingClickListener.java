/*
 * Starts a direct search from NewMainPage. It first stores "search" under both page_pending_queue
 * and direct_account. It then picks the next screen from the login role and, for roles "1" and
 * "4", from the stored masteridentity. Every screen it opens gets queue_page_id "direct" in its
 * extras, and the main page stays open.
 */
package com.Apps.inspection;

import android.os.Bundle;
import android.view.View;

import com.Apps.manager.ManagerProvider;
import com.Apps.util.AppUtils;

class NewMainPageQueueRoutingClickListener implements View.OnClickListener {
    final NewMainPage page;

    NewMainPageQueueRoutingClickListener(NewMainPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        // These writes happen before any role check, so they are stored even when no branch
        // matches and nothing opens.
        ManagerProvider.getInstance().getPreferencesManager().putString("page_pending_queue", "search");
        ManagerProvider.getInstance().getPreferencesManager().putString("direct_account", "search");
        // Roles are compared as exact strings with equals; the first branch, role "0", always
        // opens the repo agent document flow.
        if (AppUtils.getPreference(page, "loginrole").equals("0")) {
            Bundle queueExtras = new Bundle();
            queueExtras.putString("queue_page_id", "direct");
            ManagerProvider.getInstance().getNavigationManager().openRepoAgentDocumentFirst(page, page, queueExtras);
        } else if (AppUtils.getPreference(page, "loginrole").equals("1")) {
            // For role "1", only a masteridentity of "vd" (any case) picks the vehicle exit flow;
            // any other value, such as "ve" or "NA", goes to vehicle entry.
            if (ManagerProvider.getInstance().getPreferencesManager().getString("masteridentity").equalsIgnoreCase("vd")) {
                Bundle queueExtras = new Bundle();
                queueExtras.putString("queue_page_id", "direct");
                ManagerProvider.getInstance().getNavigationManager().openVehicleExistFirstPage(page, page, queueExtras);
            } else {
                Bundle queueExtras = new Bundle();
                queueExtras.putString("queue_page_id", "direct");
                ManagerProvider.getInstance().getNavigationManager().openVehicleEntryHomePage(page, page, queueExtras);
            }
        } else if (AppUtils.getPreference(page, "loginrole").equals("2")) {
            Bundle queueExtras = new Bundle();
            queueExtras.putString("queue_page_id", "direct");
            ManagerProvider.getInstance().getNavigationManager().openAutoInspektVehicleDetails(page, page, queueExtras);
        } else if (AppUtils.getPreference(page, "loginrole").equals("3")) {
            Bundle queueExtras = new Bundle();
            queueExtras.putString("queue_page_id", "direct");
            ManagerProvider.getInstance().getNavigationManager().openVehicleExistFirstPage(page, page, queueExtras);
        } else if (AppUtils.getPreference(page, "loginrole").equals("4")) {
            // Role "4" overwrites the saved loginid with "master" before routing, so any later
            // read of loginid returns "master".
            AppUtils.savePreference(page, "loginid", "master");
            String identity = ManagerProvider.getInstance().getPreferencesManager().getString("masteridentity");
            // Role "4" routes on the identity codes written by the role dialogs: "re" for repo
            // entry, then "ve", "ai" and "vd". Any other value, such as "NA", opens nothing.
            if (identity.equalsIgnoreCase("re")) {
                Bundle queueExtras = new Bundle();
                queueExtras.putString("queue_page_id", "direct");
                ManagerProvider.getInstance().getNavigationManager().openRepoAgentDocumentFirst(page, page, queueExtras);
            } else if (identity.equalsIgnoreCase("ve")) {
                Bundle queueExtras = new Bundle();
                queueExtras.putString("queue_page_id", "direct");
                ManagerProvider.getInstance().getNavigationManager().openVehicleEntryHomePage(page, page, queueExtras);
            } else if (identity.equalsIgnoreCase("ai")) {
                Bundle queueExtras = new Bundle();
                queueExtras.putString("queue_page_id", "direct");
                ManagerProvider.getInstance().getNavigationManager().openAutoInspektVehicleDetails(page, page, queueExtras);
            } else if (identity.equalsIgnoreCase("vd")) {
                Bundle queueExtras = new Bundle();
                queueExtras.putString("queue_page_id", "direct");
                ManagerProvider.getInstance().getNavigationManager().openVehicleExistFirstPage(page, page, queueExtras);
            }
        }
    }
}
