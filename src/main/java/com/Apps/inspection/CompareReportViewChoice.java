/*
 * Handles the confirm button of the compare report role dialog. It dismisses the dialog, matches
 * statusFilter to a role code, sets the subtitle, and asks YmsController to load data for the
 * saved login id and that role. A filter that matches none of ra, ve, ai or vd shows an error
 * dialog instead.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

import com.Apps.remote.YmsController;
import com.Apps.util.AppUtils;

class CompareReportViewChoice implements DialogInterface.OnClickListener {
    final CompareReportDetails details;
    private final String[] options;

    CompareReportViewChoice(CompareReportDetails compareReportDetails, String[] options) {
        this.details = compareReportDetails;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // "NA" means no role was picked; with options {"ve","vd"} the filter becomes "ve", index 0
        // is selected, and the ve branch then loads.
        if (this.details.statusFilter.equals("NA")) {
            this.details.statusFilter = this.options[0];
            this.details.selectedOption = 0;
            this.details.roleCode = this.options[0];
        }
        // The controller is created before the role check, so it also exists on the error path,
        // where it is not used.
        YmsController ymsController = new YmsController(this.details);
        // Matching ignores case, but roleCode is always stored in lower case, so a filter of "VE"
        // yields "ve".
        if (this.details.statusFilter.equalsIgnoreCase("ra")) {
            this.details.roleCode = "ra";
            this.details.subTitleView.setText(this.details.getString(R.string.repo_agent));
            ymsController.loadYms(AppUtils.getPreference(this.details, "loginid"), "ra");
        } else if (this.details.statusFilter.equalsIgnoreCase("ve")) {
            this.details.roleCode = "ve";
            this.details.subTitleView.setText(this.details.getString(R.string.veh_entry));
            ymsController.loadYms(AppUtils.getPreference(this.details, "loginid"), "ve");
        } else if (this.details.statusFilter.equalsIgnoreCase("ai")) {
            this.details.roleCode = "ai";
            this.details.subTitleView.setText(this.details.getString(R.string.autoinspekt));
            ymsController.loadYms(AppUtils.getPreference(this.details, "loginid"), "ai");
        } else if (this.details.statusFilter.equalsIgnoreCase("vd")) {
            this.details.roleCode = "vd";
            this.details.subTitleView.setText(this.details.getString(R.string.veh_delivery_exist));
            ymsController.loadYms(AppUtils.getPreference(this.details, "loginid"), "vd");
        } else {
            this.details.showErrorDialog("Please select atleast one option to view compare reports", true);
        }
    }
}
