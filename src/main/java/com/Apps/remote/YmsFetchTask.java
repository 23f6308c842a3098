/*
 * Posts a user id and request source to AppUtils.compareLeadUrl in the background and hands the
 * reply to its YmsController. The progress dialog lives in the controller's progressDialog field,
 * so the controller, this task and YmsCancelKeyListener all reach the same dialog. onPreExecute
 * assigns that field, and delivery relies on it being set when it dismisses the dialog.
 */
package com.Apps.remote;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.Apps.model.ReportItem;
import com.Apps.util.AppUtils;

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

class YmsFetchTask extends AsyncTask<String, Integer, String> {

	final YmsController owner;

	YmsFetchTask(YmsController ref) {
		owner = ref;
	}

	@Override
	protected String doInBackground(String... params) {
		return requestYmsList(params);
	}

	/**
	 * params[0] is sent as userid and params[1] as reqfrom. Any failure, including a shorter
	 * array, is caught and yields null.
	 */
	protected String requestYmsList(String[] params) {
		String str = null;
		try {
			HttpParams httpParameters = new BasicHttpParams();
			// Milliseconds: up to 30 s to connect, then up to 50 s waiting for data.
			int timeoutConnection = 30000;
			HttpConnectionParams.setConnectionTimeout(httpParameters,
					timeoutConnection);
			int timeoutSocket = 50000;
			HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient httpClient = new DefaultHttpClient(httpParameters);
			HttpPost httpPost = new HttpPost(AppUtils.compareLeadUrl);
			List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("userid", params[0]));
			nameValuePairs.add(new BasicNameValuePair("reqfrom", params[1]));
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = httpClient.execute(httpPost);
			str = EntityUtils.toString(response.getEntity());
			// Releases the client's connections once the body is read; this line is reached only
			// when the request succeeds.
			httpClient.getConnectionManager().shutdown();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return str;
	}

	protected void onPostExecute(String result) {
		deliverYmsList(result);
	}

	@SuppressWarnings("unchecked")
	protected void deliverYmsList(String response) {
		owner.progressDialog.dismiss();
		// A non-null reply still ends as an empty list if parseYmsXml fails, so an empty result
		// and an error look the same to the listener.
		if (response != null) {
			owner.parseYmsXml(response);
		} else {
			// A null reply gets the same empty list that a parse error produces.
			owner.listener.onYmsListReceived(new ArrayList<ReportItem>());
		}
	}

	protected void onPreExecute() {
		owner.progressDialog = ProgressDialog.show(owner.activity, "",
				"Please wait...");
		owner.progressDialog.setCancelable(true);
		owner.progressDialog.setCanceledOnTouchOutside(false);
		owner.progressDialog.setOnKeyListener(new YmsCancelKeyListener(this));
		owner.progressDialog.show();
	}
}
