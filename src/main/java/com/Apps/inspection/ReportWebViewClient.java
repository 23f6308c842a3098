/*
 * Drives the report WebView's loading dialog. The first resource load creates and shows a "Please
 * Wait..." dialog that cannot be closed by tapping outside. Finishing the page dismisses it but
 * leaves the field set, so later loads show no new dialog.
 */
package com.Apps.inspection;

import android.app.ProgressDialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ReportWebViewClient extends WebViewClient {
	final ViewReport page;
	ReportWebViewClient(ViewReport viewReport) {
		this.page=viewReport;
	}

	@Override
	public void onLoadResource (WebView view, String url) {

		if(page.progressDialog==null)
		{
			page.progressDialog=new ProgressDialog(page);
			page.progressDialog.setMessage("Please Wait...");
			page.progressDialog.setCanceledOnTouchOutside(false);
			page.progressDialog.setMax(100);
			page.progressDialog.show();

		}
	}

	@Override
	public void onPageFinished(WebView view, String url){
		try{
			// Any exception from dismissing is printed and ignored.
			page.progressDialog.dismiss();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url){
		// Loads each link in this same WebView. Returning true tells the WebView the load has been
		// handled here.
		view.loadUrl(url);
		return true;
	}

}
