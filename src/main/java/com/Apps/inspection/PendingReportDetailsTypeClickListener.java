/*
 * Records a pick in the entry/exit list on PendingReportDetails. The index goes to selectedOption
 * and the label to placeholder. For "ve" or "vd" in any case, it also stores the lower-case code
 * as masteridentity, along with the matching pageCameraName.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

import com.Apps.manager.ManagerProvider;

class PendingReportDetailsTypeClickListener implements DialogInterface.OnClickListener {
    final PendingReportDetails details;
    private final String[] options;

    PendingReportDetailsTypeClickListener(PendingReportDetails details, String[] options) {
        this.details = details;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.details.selectedOption = i;
        // i must be a valid index into options.
        this.details.placeholder = options[i];
        // Any other label is kept as given and leaves both preferences unchanged, so
        // PendingReportDetailsConfirmClickListener still reads the earlier masteridentity.
        if (this.details.placeholder.equalsIgnoreCase("ve")) {
            this.details.placeholder = "ve";
            ManagerProvider.getInstance().getPreferencesManager().putString("pageCameraName", "Vehicle Entry");
            ManagerProvider.getInstance().getPreferencesManager().putString("masteridentity", "ve");
        } else if (this.details.placeholder.equalsIgnoreCase("vd")) {
            this.details.placeholder = "vd";
            ManagerProvider.getInstance().getPreferencesManager().putString("pageCameraName", "Vehicle Exit");
            ManagerProvider.getInstance().getPreferencesManager().putString("masteridentity", "vd");
        }
    }
}
