/*
 * On click, dismisses the progress dialog if one was created and then closes the report screen.
 */
package com.Apps.inspection;

import android.view.View;

class ReportCloseListener implements View.OnClickListener{

	final ViewReport page;
	ReportCloseListener(ViewReport viewReport) {
		this.page=viewReport;
	}

	@Override
	public void onClick(View arg0) {

		if(page.progressDialog!=null)
		{
			page.progressDialog.dismiss();
		}
		page.finish();

	}
}
