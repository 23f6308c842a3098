/*
 * Live search for QueueReportDetails: each edit builds a filtered list from the page's full
 * reports list and passes it to displayReports. The full list is never changed, so deleting
 * characters widens the result again.
 */
package com.Apps.inspection;

import android.text.Editable;
import android.text.TextWatcher;

import com.Apps.n.ProsCheckRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters the queue by contract number on every edit; only afterTextChanged does work.
 */
class SearchTextWatcher implements TextWatcher {
    final QueueReportDetails details;

    SearchTextWatcher(QueueReportDetails details) {
        this.details = details;
    }

    /**
     * Left empty on purpose; filtering waits for afterTextChanged, when the Editable holds the
     * final text.
     */
    @Override
    public void onTextChanged(CharSequence text, int start, int before,
                              int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A new list leaves details.reports intact for the next edit.
        List<ProsCheckRecord> reportRecords = new ArrayList<>();
        for (ProsCheckRecord reportRecord : details.reports) {
            // Case-sensitive substring match; a null contract number never matches, and empty text
            // matches every other record.
            if (reportRecord.getContractNo() != null && reportRecord.getContractNo().contains(s)) {
                reportRecords.add(reportRecord);
            }
        }
        // For example, typing "12" keeps contracts such as "A123" and "9912", and the view gets
        // only those.
        details.displayReports(reportRecords);
    }
}
