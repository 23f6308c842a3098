/*
 * Fetches the vehicle list for one ymsid by POSTing it to UrlConfig.baseUrl plus
 * viewreportlist.jsp on a worker thread, with a progress dialog shown meanwhile. On a reply, the
 * body goes to VehicleListLoader.parseVehicles. On failure, the static VehicleListLoader.status
 * receives a failure kind and the owner's listener receives null. It never writes a success value,
 * so after a good run status keeps the NA that loadReports set before starting.
 */
package com.Apps.remote;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.io.IOException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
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

import com.Apps.common.UrlConfig;

class ReportFetchTask extends AsyncTask<String, Void, String> {

	/**
	 * Loader that supplies the activity for the dialog and receives the body or the null failure
	 * signal.
	 */
	final VehicleListLoader owner;
	private ProgressDialog progressDialog = null;

	ReportFetchTask(VehicleListLoader owner) {
		this.owner = owner;
	}

	@Override
	protected void onPreExecute() {
		progressDialog = ProgressDialog.show(owner.activity, "",
				"Please wait...");
		// Back can close the dialog without stopping the request, whose result is still delivered
		// afterwards.
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
	}

	@Override
	protected String doInBackground(String... values) {
		return this.requestReports(values);
	}

	@Override
	protected void onPostExecute(String result) {
		this.handleResult(result);
	}

	/**
	 * operator[0] is the only value used, posted as ymsid; an empty call throws inside the try and
	 * is stored as error.
	 */
	protected String requestReports(String... operator) {

		String resultXml = null;
		try {
			BasicHttpParams httpParams = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParams, 30000);
			HttpConnectionParams.setSoTimeout(httpParams, 50000);
			HttpConnectionParams.setTcpNoDelay(httpParams, true);
			HttpClient httpClient = new DefaultHttpClient(httpParams);
			// The form value travels in the POST body, so the trailing ? leaves an empty query on
			// the URL.
			HttpPost postMethod = new HttpPost(UrlConfig.baseUrl
					+ "viewreportlist.jsp?");

			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

			nameValuePairs.add(new BasicNameValuePair("ymsid", operator[0]));

			postMethod.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			HttpResponse response = httpClient.execute(postMethod);

			HttpEntity responseEntity = response.getEntity();

			resultXml = EntityUtils.toString(responseEntity);
		} catch (ConnectTimeoutException e) {
			// Same failure words and subclass-before-superclass catch order as the upload tasks; a
			// read stalled past 50 s ends in the io catch.
			e.printStackTrace();
			VehicleListLoader.status = "timedout";
		} catch (HttpHostConnectException e) {
			e.printStackTrace();
			VehicleListLoader.status = "httphost";
		} catch (SocketException e) {
			e.printStackTrace();
			VehicleListLoader.status = "socket";
		} catch (UnknownHostException e) {
			e.printStackTrace();
			VehicleListLoader.status = "unknown";
		} catch (IOException e) {
			e.printStackTrace();
			VehicleListLoader.status = "io";
		} catch (ParseException e) {
			VehicleListLoader.status = "parse";
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
			VehicleListLoader.status = "error";
		}
		return resultXml;
	}

	protected void handleResult(String result) {
		if (progressDialog != null)
			progressDialog.dismiss();

		// Both a network failure here and a parse failure inside parseVehicles reach the listener
		// as null, so it must treat null as an error.
		if (result != null)
			owner.parseVehicles(result);
		else
			owner.listener.onVehiclesParsed(null);
	}
}
