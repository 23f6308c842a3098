/*
 * Opens the compare-options dialog for one report by passing its ymsId to
 * VehicleReportAdapter.showOptionsDialog when the row's button is tapped.
 */
package com.Apps.reports;

import android.view.View;

import com.Apps.model.ReportItem;

class ReportButtonListener implements View.OnClickListener {
	final VehicleReportAdapter adapter;
	private final ReportItem item;
	ReportButtonListener(VehicleReportAdapter vehicleReportAdapter,final ReportItem item) {
		adapter = vehicleReportAdapter;
		this.item = item;
	}
	@Override
	public void onClick(View v) {
		adapter.showOptionsDialog(item.ymsId);
	}

}
