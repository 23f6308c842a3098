/*
 * Posts a url-encoded form and turns the reply into a parser. doInBackground sends params[0],
 * stores the body and sets the static status. onPostExecute then builds the parser from the body
 * with AppUtils.parseXml and calls the callback, passing null when no body came back. status is
 * shared by every XmlPostTask, so a second post running at once overwrites the first one's
 * outcome.
 */
package com.Apps.net;

import android.app.Activity;
import android.os.AsyncTask;

import com.Apps.util.AppUtils;

import java.io.IOException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.xmlpull.v1.XmlPullParser;

/**
 * Posts a url-encoded form to url and hands the reply to the callback as an XmlPullParser. Shows
 * no progress; callers show and dismiss it themselves. The callback must be an Activity.
 */
public class XmlPostTask extends AsyncTask<List, Integer, String> {

	/**
	 * Outcome of the last post: NA, success, timedout, httphost, socket, unknown, io, parse or
	 * error. Set on the background thread before onPostExecute runs.
	 */
	public static String status = "NA";

	final XmlCallback callback;
	final String url;
	final boolean append;

	/**
	 * append is passed false by every caller and has no effect.
	 */
	public XmlPostTask(XmlCallback callback, String url, boolean append) {
		this.callback = callback;
		this.url = url;
		this.append = append;
	}

	@Override
	protected String doInBackground(List... params) {
		String str = null;
		// The reset makes the shared field read "NA" while this post is in flight, not the
		// previous post's outcome.
		status = "NA";
		// The catches run from narrow to broad. HttpHostConnectException is a SocketException, and
		// the timeout, socket and unknown-host exceptions are all IOExceptions, so Java rejects
		// any order that puts a broader catch first.
		try {
			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParameters, 30000);
			HttpConnectionParams.setSoTimeout(httpParameters, 50000);
			HttpConnectionParams.setTcpNoDelay(httpParameters, true);
			HttpClient httpClient = new DefaultHttpClient(httpParameters);
			HttpPost httpPost = new HttpPost(url);
			// Only the first List is sent, and it must hold NameValuePair items for the form
			// entity.
			httpPost.setEntity(new UrlEncodedFormEntity(params[0]));
			HttpResponse response = httpClient.execute(httpPost);
			str = EntityUtils.toString(response.getEntity());
			// Set only after the body is read, so "success" means text came back, whatever the
			// HTTP status code.
			status = "success";
		} catch (ConnectTimeoutException eCon) {
			eCon.printStackTrace();
			status = "timedout";
		} catch (HttpHostConnectException eHC) {
			eHC.printStackTrace();
			status = "httphost";
		} catch (SocketException eS) {
			eS.printStackTrace();
			status = "socket";
		} catch (UnknownHostException eU) {
			eU.printStackTrace();
			status = "unknown";
		} catch (IOException eIO) {
			eIO.printStackTrace();
			status = "io";
		} catch (ParseException eI) {
			eI.printStackTrace();
			status = "parse";
		} catch (Exception e) {
			e.printStackTrace();
			status = "error";
		}
		return str;
	}

	@Override
	protected void onPostExecute(String result) {
		XmlPullParser parser = null;
		if (result != null) {
			// The callback is cast to Activity here, so a callback that is not an Activity throws
			// ClassCastException on the UI thread.
			parser = AppUtils.parseXml(result, (Activity) callback);
		}
		// The callback is called even after a failure, with a null parser.
		callback.onXmlParsed(parser);
	}
}
