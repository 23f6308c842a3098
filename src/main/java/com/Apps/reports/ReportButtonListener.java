package com.Apps.reports;

import android.view.View;

import com.Apps.model.ReportItem;

/**
 * Opens the options dialog for the ymsId of the item captured when the row was bound.
 */
class ReportButtonListener implements View.OnClickListener {
	final VehicleReportAdapter adapter;
	private final ReportItem items2;
	ReportButtonListener(VehicleReportAdapter vehicleReportAdapter,final ReportItem items2) {
		adapter = vehicleReportAdapter;
		this.items2 = items2;
	}
	@Override
	public void onClick(View v) {
		adapter.showOptionsDialog(items2.ymsId);
	}

}
