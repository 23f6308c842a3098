/*
 * Implemented by the activity ReportListLoader casts, receiving parsed reports or text.
 */
package com.Apps.remote;

import java.util.ArrayList;

public interface ReportListCallback {
	void onReportsParsed(ArrayList reportItems);
	void onReportText(String status);
}
