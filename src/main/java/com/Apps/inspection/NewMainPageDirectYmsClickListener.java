/*
 * Routes a direct-YMS tap on NewMainPage by login role. Every screen it opens gets queue_page_id
 * "directyms" in its extras. Role "0" opens the repo agent document flow. Role "1" opens the
 * vehicle exit flow when masteridentity is "vd" in any case, and vehicle entry otherwise. Other
 * roles do nothing, and the main page is not finished.
 */
package com.Apps.inspection;

import android.os.Bundle;
import android.view.View;

import com.Apps.manager.ManagerProvider;
import com.Apps.util.AppUtils;

class NewMainPageDirectYmsClickListener implements View.OnClickListener {
    final NewMainPage page;

    NewMainPageDirectYmsClickListener(NewMainPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.getPreference(page, "loginrole").equals("0")) {
            Bundle queueExtras = new Bundle();
            queueExtras.putString("queue_page_id", "directyms");
            ManagerProvider.getInstance().getNavigationManager().openRepoAgentDocumentFirst(page, page, queueExtras);
        } else if (AppUtils.getPreference(page, "loginrole").equals("1")) {
            // Any other identity, for example "ve", "re" or "NA", falls to the vehicle entry home
            // page.
            if (ManagerProvider.getInstance().getPreferencesManager().getString("masteridentity").equalsIgnoreCase("vd")) {
                Bundle queueExtras = new Bundle();
                queueExtras.putString("queue_page_id", "directyms");
                ManagerProvider.getInstance().getNavigationManager().openVehicleExistFirstPage(page, page, queueExtras);
            } else {
                Bundle queueExtras = new Bundle();
                queueExtras.putString("queue_page_id", "directyms");
                ManagerProvider.getInstance().getNavigationManager().openVehicleEntryHomePage(page, page, queueExtras);
            }
        }
    }
}
