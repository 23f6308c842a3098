/*
 * Posts one JSON string and delivers the parsed reply. doInBackground writes params[0] as UTF-8,
 * reads the whole reply and parses it; onPostExecute then hands the object to the callback on the
 * UI thread, or null after any failure. Each run opens and closes its own connection, and no state
 * is shared between posts.
 */
package com.Apps.net;

import android.os.AsyncTask;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts one JSON string to url and hands the JSON reply to the callback on the UI thread. Uses
 * HttpURLConnection, which also carries HTTPS. An AsyncTask runs once, so each post needs a new
 * task.
 */
public class JsonPostTask extends AsyncTask<String, Integer, JSONObject> {

	final JsonCallback callback;
	final String url;

	public JsonPostTask(JsonCallback callback, String url) {
		this.callback = callback;
		this.url = url;
	}

	/**
	 * Returns null when the post fails or the reply is not a JSON object.
	 */
	@Override
	protected JSONObject doInBackground(String... params) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(30000);
			connection.setReadTimeout(50000);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			OutputStream out = connection.getOutputStream();
			// Only params[0] is sent, and any further strings are ignored.
			out.write(params[0].getBytes("UTF-8"));
			out.close();
			// getInputStream throws for an HTTP error status such as 404 or 500, so an error reply
			// also ends as null.
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int length;
			// read returns -1 at the end of the stream, which ends the loop.
			while ((length = in.read(buffer)) > 0) {
				body.write(buffer, 0, length);
			}
			in.close();
			connection.disconnect();
			// A reply that is not a JSON object, such as an array or plain text, throws here and
			// yields null.
			return new JSONObject(body.toString("UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(JSONObject result) {
		// This runs even on failure, so the callback receives null rather than an exception.
		callback.onJsonReceived(result);
	}
}
