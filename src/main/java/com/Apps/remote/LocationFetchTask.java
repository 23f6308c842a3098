/*
 * Runs one location lookup for a LocationLoader. onPreExecute shows a progress dialog on the
 * loader's activity, and request posts five vehicle fields on a worker thread. showResult then
 * dismisses the dialog and hands the body to parseLocations, or null to the loader's callback. The
 * outcome goes to the static LocationLoader.status, which every lookup shares.
 */
package com.Apps.remote;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.io.IOException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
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

import com.Apps.util.AppUtils;

/**
 * Posts year, vehicle class, make, model and variant to AppUtils.getLocationUrl, records the
 * outcome in LocationLoader.status and hands the body to the loader.
 */
class LocationFetchTask extends AsyncTask {

	/**
	 * Created in onPreExecute and dismissed in showResult; it stays null until onPreExecute runs.
	 */
	private ProgressDialog dialog = null;
	final LocationLoader loader;

	LocationFetchTask(LocationLoader loader) {
		this.loader = loader;
	}

	@Override
	protected void onPreExecute() {
		// Back can cancel the dialog, but a touch outside cannot.
		dialog = ProgressDialog.show(loader.activity, "", "Please wait...");
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();

	}

	/**
	 * Needs at least five strings, in the order year, vehclass, make, model, variant. Fewer throw
	 * inside the try and end as "error" with a null return.
	 */
	protected String request(String... params) {
		String response = null;
		// As in the other tasks, the catches run from narrow to broad, because
		// HttpHostConnectException is a SocketException and the first four kinds are IOExceptions.
		try {
			BasicHttpParams httpParams = new BasicHttpParams();
			// The connect timeout is 30 s and the read timeout is 50 s.
			HttpConnectionParams.setConnectionTimeout(httpParams, 30000);
			HttpConnectionParams.setSoTimeout(httpParams, 50000);
			HttpConnectionParams.setTcpNoDelay(httpParams, true);
			HttpClient httpClient = new DefaultHttpClient(httpParams);
			HttpPost httpPost = new HttpPost(AppUtils.getLocationUrl);

			ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			// Sent in the caller's order, as the make/model/variant lookups send theirs.
			nameValuePairs.add(new BasicNameValuePair("year", params[0]));
			nameValuePairs.add(new BasicNameValuePair("vehclass", params[1]));
			nameValuePairs.add(new BasicNameValuePair("make", params[2]));
			nameValuePairs.add(new BasicNameValuePair("model", params[3]));
			nameValuePairs.add(new BasicNameValuePair("variant", params[4]));
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpEntity entity = httpClient.execute(httpPost).getEntity();

			response = EntityUtils.toString(entity);
			// The status is set only after the body has been read, so a failure while reading
			// still reports an error status.
			LocationLoader.status = "success";
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			LocationLoader.status = "timedout";
		} catch (HttpHostConnectException e) {
			e.printStackTrace();
			LocationLoader.status = "httphost";
		} catch (SocketException e) {
			e.printStackTrace();
			LocationLoader.status = "socket";
		} catch (UnknownHostException e) {
			e.printStackTrace();
			LocationLoader.status = "unknown";
		} catch (IOException e) {
			e.printStackTrace();
			LocationLoader.status = "io";
		} catch (ParseException e) {
			LocationLoader.status = "parse";
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
			LocationLoader.status = "error";
		}

		// Returns null after any failure.
		return response;
	}

	/**
	 * Runs on the UI thread. A null result skips parsing and reports null to the callback
	 * directly.
	 */
	protected void showResult(String result) {
		if (dialog != null) {
			dialog.dismiss();
		}

		if (result != null) {

			// The body goes to the loader unchecked, even when the server replied with error text.
			loader.parseLocations(result);
		} else {
			// The callback gets null and has to read LocationLoader.status for the reason.
			loader.callback.onLocationsLoaded(null);
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The task is a raw AsyncTask, so separately listed execute arguments arrive in an
		// Object[] and this cast throws ClassCastException. The cast succeeds only when the caller
		// passes a String[] itself as the argument array.
		return request((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		// request returns only a String or null, so this cast always succeeds.
		showResult((String) result);
	}

}
