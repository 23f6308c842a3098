/*
 * Posts a user id and a request source to the account URL in the background, then hands the XML
 * reply to the ReportFetcher that owns the task. The progress dialog is stored on the owner. A
 * CancelKeyListener attached to the dialog closes the screen and opens the home page when back is
 * released. The outcome is written to the static ReportFetcher.reportStatus before onPostExecute
 * runs deliverResult, which parses the reply or sends null to the owner's listener.
 */
package com.Apps.remote;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

import com.Apps.util.AppUtils;

class SubmitRequestTask extends AsyncTask<String, Void, String> {
	
	/**
	 * Also reached by CancelKeyListener, which finishes the activity held here.
	 */
	final ReportFetcher owner;

	SubmitRequestTask(ReportFetcher owner) {
		this.owner = owner;
	}

	@Override
	protected String doInBackground(String... params) {
		return postRequest(params);
	}

	@Override
	protected void onPostExecute(String result) {
		deliverResult(result);
	}

	@Override
	protected void onPreExecute() {
		owner.progressDialog = ProgressDialog.show(owner.activity, "",
				"Please wait...");
		owner.progressDialog.setCancelable(true);
		owner.progressDialog.setCanceledOnTouchOutside(false);
		owner.progressDialog.setOnKeyListener(new CancelKeyListener(this));
		owner.progressDialog.show();
	}

	/**
	 * params must hold the user id and then the request source. With fewer than two values, the
	 * array access throws, and the generic catch records "error".
	 */
	protected String postRequest(String... params) {
		String result = null;
		try {
			
			HttpParams params1 = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(params1, 30000);
			HttpConnectionParams.setSoTimeout(params1, 50000);			    
		    HttpConnectionParams.setTcpNoDelay(params1, true);
		    
			HttpClient httpClient = new DefaultHttpClient(params1);
			HttpPost httpPost = new HttpPost(AppUtils.myAccountUrl);

			final List<NameValuePair> pairList = new ArrayList<NameValuePair>();
			pairList.add(new BasicNameValuePair("userid", params[0]));
			pairList.add(new BasicNameValuePair("reqfrom", params[1]));
			// Stored on the owner from the background thread before the request is sent, so it is
			// set even when the request then fails.
			owner.reportIdentity = params[1];
			
			httpPost.setEntity(new UrlEncodedFormEntity(pairList));
			
			HttpResponse response = httpClient.execute(httpPost);
			result = EntityUtils.toString(response.getEntity());
			ReportFetcher.reportStatus = "success";
		} catch (org.apache.http.conn.ConnectTimeoutException cte) {
			cte.printStackTrace();
			ReportFetcher.reportStatus = "timedout";
			result = null;
		} catch (org.apache.http.conn.HttpHostConnectException httpcc) {
			httpcc.printStackTrace();
			ReportFetcher.reportStatus = "httphost";
		} catch (java.net.SocketException socec) {
			socec.printStackTrace();
			ReportFetcher.reportStatus = "socket";
		} catch (java.net.UnknownHostException uknh) {
			uknh.printStackTrace();
			ReportFetcher.reportStatus = "unknown";
		} catch (IOException e) {
			e.printStackTrace();
			ReportFetcher.reportStatus = "io";
		} catch (ParseException pe) {
			ReportFetcher.reportStatus = "parse";
			pe.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
			ReportFetcher.reportStatus = "error";
		}
		// result is assigned only after the body is read, so it is still null whenever any catch
		// above ran.
		return result;
	}

	protected void deliverResult(String result) {
		if (owner.progressDialog != null)
			owner.progressDialog.dismiss();
		
		if (result != null)
			owner.parseReports(result);
		else {
			if (owner.progressDialog != null)
				owner.progressDialog.dismiss();
			owner.listener.onReportsLoaded(null);
		}
	}
}
