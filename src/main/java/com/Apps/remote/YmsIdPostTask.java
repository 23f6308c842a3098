/*
 * Posts a yms id to the comparison report URL in the background and passes the reply to the
 * VehicleDetailsLoader that started it. onPreExecute shows a cancellable progress dialog.
 * postYmsId sends the single ymsid field and writes the outcome to the static
 * VehicleDetailsLoader.requestStatus. handleYmsResponse then closes the dialog and hands a body to
 * parseVehicleDetails, or null to the loader's listener.
 */
package com.Apps.remote;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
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

class YmsIdPostTask extends AsyncTask<String, Void, String> {
	
	/**
	 * Held here so handleYmsResponse can close the same dialog that onPreExecute opened.
	 */
	private ProgressDialog progressDialog = null;
	
	final VehicleDetailsLoader owner;

	YmsIdPostTask(VehicleDetailsLoader owner) {
		this.owner = owner;
	}

	@Override
	protected String doInBackground(String... params) {
		return postYmsId(params);
	}

	@Override
	protected void onPostExecute(String result) {
		handleYmsResponse(result);
	}

	@Override
	protected void onPreExecute() {
		progressDialog = ProgressDialog.show(owner.activity, "", "Please wait...");
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
	}
	
	/**
	 * Only params[0] is sent. An empty params array throws, which ends as "error" with a null
	 * result.
	 */
	protected String postYmsId(String... params) {
		String result = null;
		try {	
			HttpParams params1 = new BasicHttpParams();
			// Both values are in milliseconds: 30 seconds to connect and 50 seconds without data
			// while reading.
			HttpConnectionParams.setConnectionTimeout(params1, 30000);
			HttpConnectionParams.setSoTimeout(params1, 50000);			    
		    HttpConnectionParams.setTcpNoDelay(params1, true);
		    
			HttpClient httpClient = new DefaultHttpClient(params1);
			HttpPost httpPost = new HttpPost(AppUtils.compareReportUrl);

			final List<NameValuePair> pairList = new ArrayList<NameValuePair>();
			pairList.add(new BasicNameValuePair("ymsid", params[0]));
			httpPost.setEntity(new UrlEncodedFormEntity(pairList));

			HttpResponse response = httpClient.execute(httpPost);
			result = EntityUtils.toString(response.getEntity());
			// The body is read into a string before shutdown, because shutting down the connection
			// manager releases the connection the entity streams from.
			httpClient.getConnectionManager().shutdown();
			// Only a 200 reply is a report; an error page is reported as "error" with a null result.
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				VehicleDetailsLoader.requestStatus = "success";
			} else {
				VehicleDetailsLoader.requestStatus = "error";
				result = null;
			}
		} catch (org.apache.http.conn.ConnectTimeoutException cte) {
			cte.printStackTrace();
			VehicleDetailsLoader.requestStatus = "timedout";
			result = null;
		} catch (org.apache.http.conn.HttpHostConnectException httpcc) {
			httpcc.printStackTrace();
			VehicleDetailsLoader.requestStatus = "httphost";
			result = null;
		} catch (java.net.SocketException socec) {
			socec.printStackTrace();
			VehicleDetailsLoader.requestStatus = "socket";
			result = null;
		} catch (java.net.UnknownHostException uknh) {
			uknh.printStackTrace();
			VehicleDetailsLoader.requestStatus = "unknown";
			result = null;
		} catch (IOException e) {
			e.printStackTrace();
			VehicleDetailsLoader.requestStatus = "io";
			result = null;
		} catch (ParseException pe) {
			VehicleDetailsLoader.requestStatus = "parse";
			pe.printStackTrace();
			result = null;
		} catch (Exception e) {
			e.printStackTrace();
			VehicleDetailsLoader.requestStatus = "error";
			result = null;
		}
		return result;
	}

	/**
	 * Runs on the UI thread and closes the dialog before parsing, so the listener is called with
	 * the dialog already gone.
	 */
	protected void handleYmsResponse(String result) {
		if (progressDialog != null) 
			progressDialog.dismiss();		
		
		if (result != null)
			owner.parseVehicleDetails(result);
		else
			owner.listener.onVehicleDetails(null);
		
	}
}
