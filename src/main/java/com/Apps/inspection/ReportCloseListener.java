package com.Apps.inspection;

import android.view.View;

class ReportCloseListener implements View.OnClickListener{

	final ViewReport v;
	ReportCloseListener(ViewReport viewReport) {
		this.v=viewReport;
	}

	@Override
	public void onClick(View arg0) {

		// The dialog exists only after the web client's first resource load.
		if(v.progressDialog!=null)
		{
			v.progressDialog.dismiss();
		}
		v.finish();

	}
}
