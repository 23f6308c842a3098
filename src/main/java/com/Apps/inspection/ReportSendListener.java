package com.Apps.inspection;

import android.view.View;

import com.Apps.manager.ManagerProvider;

class ReportSendListener implements View.OnClickListener{

	final ViewReport v;
	ReportSendListener(ViewReport viewReport) {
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
