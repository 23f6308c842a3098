/*
 * Records the role picked in the compare report screen's single-choice dialog, keeping both its
 * index and its option string.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class CompareReportOptionChoice implements DialogInterface.OnClickListener {
    final CompareReportDetails details;
    private final String[] options;

    CompareReportOptionChoice(CompareReportDetails compareReportDetails, String[] options) {
        this.details = compareReportDetails;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.details.selectedOption = which;
        // which must be a valid index into options; CompareReportViewChoice later matches
        // statusFilter against role codes.
        this.details.statusFilter = this.options[which];
    }
}
