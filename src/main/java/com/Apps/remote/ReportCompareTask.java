/*
 * Fetches one comparison report for a ReportListLoader. onPreExecute shows a progress dialog on
 * the loader's activity, requestReport posts the yms id on a worker thread, and deliverReport
 * dismisses the dialog and passes the raw text to the loader's listener. Unlike the other tasks it
 * keeps no status, so a failure shows only as empty text.
 */
package com.Apps.remote;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.Apps.common.UrlConfig;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

/**
 * Posts a report lookup by yms id and passes the reply text straight to the listener, unparsed.
 */
class ReportCompareTask extends AsyncTask<String, Integer, String> {

	final ReportListLoader owner;
	/**
	 * Set in onPreExecute, which AsyncTask runs before doInBackground.
	 */
	private ProgressDialog progressDialog = null;

	ReportCompareTask(ReportListLoader ref) {
		owner = ref;
	}

	@Override
	protected String doInBackground(String... params) {
		return requestReport(params);
	}

	/**
	 * Only params[0] is sent, as "ymsid". Any failure, including an empty params array, returns
	 * null.
	 */
	protected String requestReport(String[] params) {
		String str = null;
		try {
			HttpParams httpParameters = new BasicHttpParams();
			// Allows 30 s to connect and up to 50 s of silence on each read.
			int timeoutConnection = 30000;
			HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
			int timeoutSocket = 50000;
			HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient httpClient = new DefaultHttpClient(httpParameters);
			// Posts to UrlConfig.baseUrl followed by "comparereport.jsp?"; the id travels in the
			// form body, not in the query.
			HttpPost httpPost = new HttpPost(UrlConfig.baseUrl + "comparereport.jsp?");
			List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("ymsid", params[0]));
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = httpClient.execute(httpPost);
			// The body is returned whatever the HTTP status code, so server error text also
			// reaches the listener.
			str = EntityUtils.toString(response.getEntity());
		} catch (Exception e) {
			// Every failure ends here and leaves str null; no status is recorded anywhere.
			e.printStackTrace();
		}
		return str;
	}

	protected void onPostExecute(String result) {
		deliverReport(result);
	}

	protected void deliverReport(String str) {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		progressDialog.dismiss();

		// The listener always receives a non-null string, so a failure shows up as "".
		if (str == null)
			str = "";
		// onReportText runs on the UI thread.
		owner.listener.onReportText(str);
	}

	protected void onPreExecute() {
		progressDialog = ProgressDialog
				.show(owner.activity, "", "Please wait...");
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
	}
}
