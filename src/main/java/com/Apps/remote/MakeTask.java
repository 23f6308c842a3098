/*
 * Posts the vehicle class to AppUtils.getMakeUrl off the UI thread, with a progress dialog shown
 * from onPreExecute until onPostExecute. The reply text, with & escaped, goes to parseMakes. A
 * null reply means a caught exception and goes straight to the listener as null. Outcome codes
 * land in the shared makeStatus.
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
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

import com.Apps.util.AppUtils;

class MakeTask extends AsyncTask {
	final MakeFetcher fetcher;

	MakeTask(MakeFetcher fetcher) {
		this.fetcher = fetcher;
	}

	private ProgressDialog progressDialog = null;

	protected String requestMakes(String... params) {
		String response = null;
		try {
			// params[1] is the vehicle class
			int timeoutConnection = 30000;
			// Read limit of 50000 ms after the 30000 ms connect limit; hitting either ends in a
			// catch below.
			int timeoutSocket = 50000;
			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
			HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient httpClient = new DefaultHttpClient(httpParameters);
			HttpPost httpPost = new HttpPost(AppUtils.getMakeUrl);

			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

			// params[0] is never sent.
			nameValuePairs.add(new BasicNameValuePair("vehclass", params[1]));

			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			HttpResponse httpResponse = httpClient.execute(httpPost);

			HttpEntity httpEntity = httpResponse.getEntity();
			response = EntityUtils.toString(httpEntity);

			// A bare & would make the pull parser throw, so every & becomes $ and parseMakes
			// reverses it: a reply naming M&M parses as M$M and is shown as M&M.
			response = response.replace("&", "$");

			fetcher.makeStatus = "success";

		} catch (ConnectTimeoutException e) {
			// Specific exceptions are caught before their IOException and SocketException
			// supertypes, so each failure keeps its own status code.
			e.printStackTrace();
			fetcher.makeStatus = "timedout";

		} catch (HttpHostConnectException e) {
			fetcher.makeStatus = "httphost";
			e.printStackTrace();

		} catch (SocketException e) {
			e.printStackTrace();
			fetcher.makeStatus = "socket";

		} catch (UnknownHostException e) {
			e.printStackTrace();
			fetcher.makeStatus = "unknown";

		} catch (IOException e) {
			e.printStackTrace();
			fetcher.makeStatus = "io";
		}

		catch (ParseException e) {
			fetcher.makeStatus = "parse";
			e.printStackTrace();

		}

		catch (Exception e) {
			e.printStackTrace();
			fetcher.makeStatus = "error";
		}

		return response;

	}

	protected void handleResult(String response) {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		// Null only when a catch ran in requestMakes.
		if (response != null) {
			fetcher.parseMakes(response);
		} else {
			fetcher.listener.onMakesLoaded(null);
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		// fetchMakes passes a String[] as the whole varargs array, so this cast holds.
		return requestMakes((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		handleResult((String) result);
	}

	@Override
	protected void onPreExecute() {
		progressDialog = ProgressDialog.show(fetcher.activity, "", "Please wait...");
		// Back can dismiss the dialog, but the request keeps running and onPostExecute still
		// fires.
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();

	}
}
