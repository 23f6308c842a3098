/*
 * Handles the home button on ViewComparisionReportDetails: closes that page, then opens the home
 * page.
 */
package com.Apps.inspection;

import android.view.View;

import com.Apps.manager.ManagerProvider;

class ComparisonReportHomeListener implements View.OnClickListener{

	final ViewComparisionReportDetails page;
	ComparisonReportHomeListener(ViewComparisionReportDetails viewComparisionReportDetails) {
		this.page=viewComparisionReportDetails;
	}

	@Override
	public void onClick(View arg0) {


		// finish only schedules closing, so page is still usable as the context passed to navigate.
		page.finish();
		// Runs after finish, so the comparison page is already closing when home opens. page is
		// passed in both argument positions.
		ManagerProvider.getInstance()
		.getNavigationManager()
		.openHomePage(page,page);


	}

}
