/*
 * Pairs a thumbnail URL with the ImageView it is loaded into, for one VehicleReportAdapter row.
 */
package com.Apps.reports;

import android.widget.ImageView;

class ReportThumbnailRequest {
	final VehicleReportAdapter adapter;
	public String url;
	public ImageView imageView;

	ReportThumbnailRequest(VehicleReportAdapter vehicleReportAdapter){
		adapter = vehicleReportAdapter;
	}
}
