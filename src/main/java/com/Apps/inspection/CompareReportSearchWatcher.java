/*
 * Each time the search text changes, filters the compare report screen's full report list by name
 * and shows the matches through the screen's adapter; only afterTextChanged does work.
 */
package com.Apps.inspection;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.Apps.model.ReportItem;

import java.util.ArrayList;
import java.util.Iterator;

class CompareReportSearchWatcher implements TextWatcher {
    final CompareReportDetails details;

    CompareReportSearchWatcher(CompareReportDetails compareReportDetails) {
        this.details = compareReportDetails;
    }

    @Override
    public void afterTextChanged(Editable cs) {
        try {
            // A new list is built for every change, so reportList stays the unfiltered source and
            // deleting characters widens the result again.
            this.details.filteredReports = new ArrayList();
            Iterator it = this.details.reportList.iterator();
            while (it.hasNext()) {
                ReportItem item = (ReportItem) it.next();
                // Keeps items whose name is non-null and contains the text, matched
                // case-sensitively; empty text keeps every named item.
                if (!(item.getName() == null || !item.getName().contains(cs))) {
                    Log.e("test", item.getName());
                    this.details.filteredReports.add(item);
                }
            }
            // Any exception while filtering is caught below and not logged.
            this.details.setReportAdapter(this.details.filteredReports);
        } catch (Exception e) {
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
