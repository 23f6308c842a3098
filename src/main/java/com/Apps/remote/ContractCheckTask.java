/*
 * Posts a login id, contract number and request source to AppUtils.contractUrl off the UI thread
 * and hands the reply to its ContractLoader. onPreExecute shows a cancelable progress dialog.
 * doInBackground runs the request and records its outcome in the shared static
 * ContractLoader.status. onPostExecute dismisses the dialog and either forwards the body for
 * parsing or reports null to the loader's listener.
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
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

class ContractCheckTask extends AsyncTask<String, Integer, String> {

	final ContractLoader owner;
	private ProgressDialog progressDialog = null;

	ContractCheckTask(ContractLoader ref) {
		owner = ref;
	}

	@Override
	protected String doInBackground(String... params) {
		return requestContractCheck(params);
	}

	/**
	 * params must hold login id, contract number and request source in that order. A shorter array
	 * throws inside the try and ends as status "error" with a null result.
	 */
	protected String requestContractCheck(String[] params) {
		String str = null;
		try {
			HttpParams httpParameters = new BasicHttpParams();
			// Both timeouts are in milliseconds: up to 30 s to connect, then up to 50 s waiting
			// for data on a read.
			int timeoutConnection = 30000;
			HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
			int timeoutSocket = 50000;
			HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient httpClient = new DefaultHttpClient(httpParameters);
			HttpPost httpPost = new HttpPost(AppUtils.contractUrl);
			List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("loginid", params[0]));
			nameValuePairs.add(new BasicNameValuePair("contno", params[1]));
			nameValuePairs.add(new BasicNameValuePair("reqfrom", params[2]));
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = httpClient.execute(httpPost);
			str = EntityUtils.toString(response.getEntity());
			// Set whenever a body was read, whatever the HTTP status code, so "success" says
			// nothing about what the server answered.
			ContractLoader.status = "success";
		} catch (ConnectTimeoutException eCon) {
			eCon.printStackTrace();
			ContractLoader.status = "timedout";
		} catch (HttpHostConnectException eHC) {
			eHC.printStackTrace();
			ContractLoader.status = "httphost";
		} catch (SocketException eS) {
			eS.printStackTrace();
			ContractLoader.status = "socket";
		} catch (UnknownHostException eU) {
			eU.printStackTrace();
			ContractLoader.status = "unknown";
		} catch (IOException eIO) {
			eIO.printStackTrace();
			ContractLoader.status = "io";
		} catch (ParseException eI) {
			ContractLoader.status = "parse";
			eI.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
			ContractLoader.status = "error";
		}
		return str;
	}

	protected void onPostExecute(String result) {
		deliverContractCheck(result);
	}

	protected void deliverContractCheck(String response) {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		// A null body means the request failed, and the listener gets null, which is the same
		// value parseContracts sends on a parse error.
		if (response != null) {
			owner.parseContracts(response);
		} else {
			owner.listener.onContractsLoaded(null);
		}
	}

	protected void onPreExecute() {
		progressDialog = ProgressDialog
				.show(owner.activity, "", "Please wait...");
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setOnKeyListener(new ContractCheckCancelKeyListener(this));
		progressDialog.show();
	}
}
