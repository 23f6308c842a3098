package com.Apps.inspection;

import android.view.View;

import com.Apps.manager.ManagerProvider;

class ReportHomeListener implements View.OnClickListener{

	final ViewReport v;
	ReportHomeListener(ViewReport viewReport) {
		this.v=viewReport;
	}

	@Override
	public void onClick(View arg0) {

		// finish only schedules closing; v stays usable for the navigate call.
		v.finish();
		ManagerProvider.getInstance()
		.getNavigationManager()
		.openHomePage(v,v);
	}
}
