/*
 * Row-tap handler in the yard list of VehicleEntryHomePage. It records the yard's code on the page
 * and in preferences, and its name in selectedBranch, which YardConfirmListener shows when OK is
 * pressed.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

import com.Apps.manager.ManagerProvider;

/**
 * branchCodes and items are parallel; index which gives one yard's code and its name.
 */
class YardRowSelectListener implements DialogInterface.OnClickListener {
    final VehicleEntryHomePage page;
    private final String[] items;

    YardRowSelectListener(VehicleEntryHomePage vehicleEntryHomePage, String[] items) {
        this.page = vehicleEntryHomePage;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The cast assumes branchCodes holds strings; anything else throws ClassCastException.
        page.selectedBranchCode = (String) page.branchCodes.get(which);
        // Only the code is written to preferences, under "selYardCode"; the name is kept on the
        // page alone.
        ManagerProvider.getInstance().getPreferencesManager().putString("selYardCode", page.selectedBranchCode);
        page.selectedBranch = items[which];

    }

}
