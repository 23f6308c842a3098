/*
 * Home button on the report viewer: closes ViewReport and asks the navigation manager to open the
 * home page, passing the page for both arguments.
 */
package com.Apps.inspection;

import android.view.View;

import com.Apps.manager.ManagerProvider;

class ReportHomeListener implements View.OnClickListener{

	final ViewReport page;
	ReportHomeListener(ViewReport viewReport) {
		this.page=viewReport;
	}

	@Override
	public void onClick(View arg0) {

		// finish only schedules closing; page stays usable for the navigate call.
		page.finish();
		ManagerProvider.getInstance()
		.getNavigationManager()
		.openHomePage(page,page);
	}
}
