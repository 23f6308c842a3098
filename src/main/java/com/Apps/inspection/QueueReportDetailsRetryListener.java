/*
 * Retry handler for QueueReportDetails that reloads the report list for its stored reportType when
 * a connection is available.
 */
package com.Apps.inspection;

import android.view.View;

import com.Apps.common.ToastHelper;
import com.Apps.messages.Messages;
import com.Apps.util.AppUtils;

class QueueReportDetailsRetryListener implements View.OnClickListener {
    final QueueReportDetails details;

    QueueReportDetailsRetryListener(QueueReportDetails details) {
        this.details = details;
    }

    @Override
    public void onClick(View v) {
        // The list is hidden and fetched again for the same type; offline only shows a toast.
        this.details.listView.setVisibility(View.GONE);
        if (AppUtils.isNetworkAvailable(details)) {
            this.details.fetchReports(this.details.reportType);
        } else {
            ToastHelper.showToast(details, details, Messages.noInternet);
        }
    }
}
