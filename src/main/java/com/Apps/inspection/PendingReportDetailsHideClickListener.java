/*
 * Handles the refresh action on PendingReportDetails. It hides the report list, then fetches the
 * current reportType again when the network is up and canFetch is set.
 */
package com.Apps.inspection;

import android.view.View;

import com.Apps.common.ToastHelper;
import com.Apps.messages.Messages;
import com.Apps.util.AppUtils;

class PendingReportDetailsHideClickListener implements View.OnClickListener {
    final PendingReportDetails details;

    PendingReportDetailsHideClickListener(PendingReportDetails details) {
        this.details = details;
    }

    @Override
    public void onClick(View v) {
        // The list is hidden before the network check, so offline it stays hidden and only the
        // toast appears.
        this.details.listView.setVisibility(View.GONE);
        if (AppUtils.isNetworkAvailable(details)) {
            if (this.details.canFetch) {
                this.details.fetchReports(this.details.reportType);
            }
        } else {
            ToastHelper.showToast(details, details, Messages.noInternet);
        }
    }
}
