/*
 * Records a pick in the report-type list on PendingReportDetails. The index goes to selectedOption
 * and the label to placeholder. The label is normalised to lower case when it equals one of the
 * four role codes in any case.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class PendingReportDetailsOptionClickListener implements DialogInterface.OnClickListener {
    final PendingReportDetails details;
    private final String[] options;

    PendingReportDetailsOptionClickListener(PendingReportDetails details, String[] options) {
        this.details = details;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.details.selectedOption = i;
        this.details.placeholder = options[i];
        // equalsIgnoreCase turns, for example, "VE" into "ve". A label matching none of the four
        // is kept as given, and it would match no branch of
        // PendingReportDetailsSelectClickListener.
        if (this.details.placeholder.equalsIgnoreCase("ra")) {
            this.details.placeholder = "ra";
        } else if (this.details.placeholder.equalsIgnoreCase("ve")) {
            this.details.placeholder = "ve";
        } else if (this.details.placeholder.equalsIgnoreCase("ai")) {
            this.details.placeholder = "ai";
        } else if (this.details.placeholder.equalsIgnoreCase("vd")) {
            this.details.placeholder = "vd";
        }
    }
}
