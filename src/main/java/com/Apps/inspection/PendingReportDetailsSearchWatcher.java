/*
 * Filters the reports loaded on PendingReportDetails as the search text changes. Only
 * afterTextChanged does any work: it builds a new list of matching records and passes it to
 * displayReports. details.reports itself is never changed.
 */
package com.Apps.inspection;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.Apps.n.ProsCheckRecord;

import java.util.ArrayList;
import java.util.List;

class PendingReportDetailsSearchWatcher implements TextWatcher {
    final PendingReportDetails details;

    PendingReportDetailsSearchWatcher(PendingReportDetails details) {
        this.details = details;
    }

    /**
     * This callback and beforeTextChanged are required by TextWatcher and do nothing.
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
        List<ProsCheckRecord> reportRecords = new ArrayList<>();
        for (ProsCheckRecord reportRecord : details.reports) {
            // The match is a case-sensitive substring test. Records without a contract number are
            // always dropped, while empty text keeps every other record.
            if (reportRecord.getContractNo() != null && reportRecord.getContractNo().contains(s)) {
                Log.e("test", reportRecord.getContractNo());
                reportRecords.add(reportRecord);
            }
        }
        details.displayReports(reportRecords);
    }
}
