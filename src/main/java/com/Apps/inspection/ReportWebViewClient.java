package com.Apps.inspection;

import android.app.ProgressDialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ReportWebViewClient extends WebViewClient {
	final ViewReport v;
	ReportWebViewClient(ViewReport viewReport) {
		this.v=viewReport;
	}

	@Override
	public void onLoadResource (WebView view, String url) {

		// Runs for every resource; the null check makes only the first one create and show the
		// dialog.
		if(v.progressDialog==null)
		{
			v.progressDialog=new ProgressDialog(v);
			v.progressDialog.setMessage("Please Wait...");
			v.progressDialog.setCanceledOnTouchOutside(false);
			v.progressDialog.setMax(100);
			v.progressDialog.show();

		}
	}

	@Override
	public void onPageFinished(WebView view, String url){
		try{
			// The dialog is null if no resource loaded first; the catch absorbs that.
			v.progressDialog.dismiss();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url){
		view.loadUrl(url);
		return true;
	}

}
