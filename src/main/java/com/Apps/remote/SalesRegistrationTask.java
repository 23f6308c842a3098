/*
 * Posts a sales consultant registration form in the background and hands the reply to
 * SalesSummaryLoader. onPreExecute shows a progress dialog on the UI thread, doInBackground runs
 * sendRequest off it, and onPostExecute calls handleResponse. handleResponse dismisses the dialog
 * and either passes the body to the loader's parseSalesSummary or gives its listener null. The
 * outcome category is written to the shared static SalesSummaryLoader.requestStatus.
 */
package com.Apps.remote;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.Apps.util.AppUtils;

import java.io.IOException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

class SalesRegistrationTask extends
		AsyncTask<String, String, String> {
	private ProgressDialog progressDialog = null;

	final SalesSummaryLoader owner;

	SalesRegistrationTask(SalesSummaryLoader owner) {
		this.owner = owner;
	}

	// params: userid, sale_cons_name, mobileno, simno, ipaddress, mobiletime
	protected String sendRequest(String... params) {
		String link = null;

		try {
			BasicHttpParams httpsParam = new BasicHttpParams();
			// Connect timeout is 30000 ms and read timeout is 50000 ms. A stalled read raises a
			// socket timeout, which is an IOException and so is reported as "io".
			HttpConnectionParams.setConnectionTimeout(httpsParam,
					30000);
			HttpConnectionParams.setSoTimeout(httpsParam,
					50000);
			HttpConnectionParams.setTcpNoDelay(httpsParam, true);
			
			HttpClient httpclient = new DefaultHttpClient(httpsParam);
			HttpPost httppost = new HttpPost(AppUtils.saleConsUrl);
			
			List<BasicNameValuePair> nvps = new ArrayList<BasicNameValuePair>();
			// Fewer than six params throws ArrayIndexOutOfBoundsException here, which the final
			// catch turns into "error" and a null result.
			nvps.add(new BasicNameValuePair("userid", params[0]));
			nvps.add(new BasicNameValuePair("sale_cons_name", params[1]));
			nvps.add(new BasicNameValuePair("mobileno", params[2]));
			nvps.add(new BasicNameValuePair("simno", params[3]));
			nvps.add(new BasicNameValuePair("ipaddress", params[4]));
			nvps.add(new BasicNameValuePair("mobiletime", params[5]));
			httppost.setEntity(new UrlEncodedFormEntity(nvps));

			HttpResponse httpresponse = httpclient.execute(httppost);
			HttpEntity entity = httpresponse.getEntity();
			// The HTTP status code isn't checked, so any reply with a body is returned and marked
			// "success". A missing entity makes toString throw IllegalArgumentException, which is
			// reported as "error".
			link = EntityUtils.toString(entity);

			SalesSummaryLoader.requestStatus = "success";
		} catch (ConnectTimeoutException e) {
			// These catches must stay ahead of the SocketException and IOException clauses, whose
			// types they extend, or the compiler rejects them as already caught. Each clause sets
			// its own requestStatus and returns null.
			e.printStackTrace();
			SalesSummaryLoader.requestStatus = "timedout";
			link = null;
		} catch (HttpHostConnectException e) {
			e.printStackTrace();
			SalesSummaryLoader.requestStatus = "httphost";
			link = null;
		} catch (SocketException e) {
			e.printStackTrace();
			SalesSummaryLoader.requestStatus = "socket";
			link = null;
		} catch (UnknownHostException e) {
			e.printStackTrace();
			SalesSummaryLoader.requestStatus = "unknown";
			link = null;
		} catch (IOException ioe) {
			ioe.printStackTrace();
			SalesSummaryLoader.requestStatus = "io";
			link = null;
		} catch (ParseException pe) {
			SalesSummaryLoader.requestStatus = "parse";
			pe.printStackTrace();
			link = null;
		} catch (Exception e) {
			e.printStackTrace();
			SalesSummaryLoader.requestStatus = "error";
			link = null;
		}

		return link;
	}

	protected void handleResponse(String result) {
		// onPreExecute sets the dialog before this runs. A null result means a failure that
		// requestStatus has already recorded.
		progressDialog.dismiss();
		if (result != null) {
			owner.parseSalesSummary(result);
		} else {
			owner.listener.onSalesSummary(null);
		}
	}

	@Override
	protected String doInBackground(String... params) {
		return sendRequest(params);
	}

	@Override
	protected void onPostExecute(String result) {
		handleResponse(result);
	}

	@Override
	protected void onPreExecute() {
		progressDialog = ProgressDialog.show(owner.activity, "",
				"Please wait...");
		// Pressing back dismisses the dialog but doesn't cancel the task, so handleResponse still
		// runs when the request ends.
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
	}
}
