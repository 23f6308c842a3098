package com.Apps.inspection;

import android.view.View;

import com.Apps.manager.ManagerProvider;

class ComparisonReportHomeListener implements View.OnClickListener{

	final ViewComparisionReportDetails v;
	ComparisonReportHomeListener(ViewComparisionReportDetails viewComparisionReportDetails) {
		this.v=viewComparisionReportDetails;
	}

	@Override
	public void onClick(View arg0) {


		// finish only schedules closing, so v is still usable as the context passed to navigate.
		v.finish();
		ManagerProvider.getInstance()
		.getNavigationManager()
		.openHomePage(v,v);


	}

}
