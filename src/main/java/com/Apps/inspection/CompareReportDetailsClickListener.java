/*
 * Click handler that asks the compare report screen to refresh its reports; it keeps no state
 * beyond that screen.
 */
package com.Apps.inspection;

import android.view.View;

class CompareReportDetailsClickListener implements View.OnClickListener {
    final CompareReportDetails details;

    CompareReportDetailsClickListener(CompareReportDetails compareReportDetails) {
        this.details = compareReportDetails;
    }

    @Override
    public void onClick(View v) {
        this.details.refreshReports();
    }
}
