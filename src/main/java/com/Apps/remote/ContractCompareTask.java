/*
 * Posts login id, contract number and request source to comparecontract.jsp under
 * UrlConfig.baseUrl in the background and passes the reply text to its ReportListLoader's
 * parseReportList. A cancelable progress dialog is shown in onPreExecute and dismissed on
 * delivery. No back-key listener is attached and no shared status is written, so a failure shows
 * up only as an empty reply.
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

class ContractCompareTask extends AsyncTask<String, Integer, String> {

	final ReportListLoader owner;
	private ProgressDialog progressDialog = null;

	ContractCompareTask(ReportListLoader ref) {
		owner = ref;
	}

	@Override
	protected String doInBackground(String... params) {
		return requestContract(params);
	}

	/**
	 * Any failure, including fewer than three params, is caught by the single handler and leaves
	 * the result null.
	 */
	protected String requestContract(String[] params) {
		String str = null;
		try {
			HttpParams httpParameters = new BasicHttpParams();
			int timeoutConnection = 30000;
			HttpConnectionParams.setConnectionTimeout(httpParameters,
					timeoutConnection);
			int timeoutSocket = 50000;
			HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient httpClient = new DefaultHttpClient(httpParameters);
			HttpPost httpPost = new HttpPost(UrlConfig.baseUrl+ "comparecontract.jsp?");
			List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("loginid", params[0]));
			nameValuePairs.add(new BasicNameValuePair("contno", params[1]));
			nameValuePairs.add(new BasicNameValuePair("reqfrom", params[2]));
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = httpClient.execute(httpPost);
			str = EntityUtils.toString(response.getEntity());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return str;
	}

	protected void onPostExecute(String result) {
		deliverContract(result);
	}

	protected void deliverContract(String str) {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}

		// A failed request reaches parseReportList as "" rather than null, so the parser always
		// receives a string.
		if (str == null)
			str = "";
		owner.parseReportList(str);
	}

	protected void onPreExecute() {
		// Pressing back hides this dialog without stopping the request, and delivery later calls
		// dismiss on it anyway.
		progressDialog = ProgressDialog.show(owner.activity, "", "Please wait...");
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
	}
}
