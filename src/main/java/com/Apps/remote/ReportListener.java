/*
 * Receives the parsed reports in reply order, or null on any failure.
 */
package com.Apps.remote;

import java.util.ArrayList;

import com.Apps.model.ReportItem;

public interface ReportListener {
	public void onReportsLoaded(ArrayList<ReportItem> reports);
}
