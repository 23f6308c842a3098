/*
 * Dialog button handler that turns the indexes in the owner's selectedItems into a comma-separated
 * list of the matching labels from items.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class ReportSelectionSummaryListener implements DialogInterface.OnClickListener {
    final ReportComparison owner;
    private final String[] items;

    ReportSelectionSummaryListener(ReportComparison owner, String[] items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        StringBuilder summary = new StringBuilder();
        if (this.owner.selectedItems.size() == 0)
            return;
        for (int i = 0; i < this.owner.selectedItems.size(); i++) {
            // Each stored index string is parsed back to an int to pick its label; for example,
            // selected "0" and "2" with items A, B, C give "A,C," before the trailing comma is
            // cut.
            summary.append(this.items[Integer.parseInt((String) this.owner.selectedItems.get(i))]);
            summary.append(",");
        }
        // The summary without its trailing comma is built but not used.
        new StringBuilder(summary.toString()).replace(summary.toString().lastIndexOf(","),
                summary.toString().lastIndexOf(",") + 1, "");
    }
}
