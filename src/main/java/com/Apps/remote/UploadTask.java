/*
 * Posts the image paths of a VehicleRecord as a URL-encoded form to an endpoint picked from the
 * login role, then reads the server's XML reply and reports the result. onPreExecute shows a
 * progress dialog stored on the shared ApiClient. doInBackground runs sendData off the UI thread,
 * and onPostExecute passes the reply body, or null, to handleResponse on the UI thread. sendData
 * records how the request ended in the static ApiClient.responseStatus. handleResponse dismisses
 * the dialog and calls the client's ResultCallback with true, false or null.
 */
package com.Apps.remote;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.Apps.manager.ManagerProvider;
import com.Apps.model.VehicleRecord;
import com.Apps.util.AppUtils;
import com.Apps.inspection.RepoAgentDocumentSecond;
import com.Apps.inspection.Vehicle_Entry_Vehicle_Document_Detail;

import java.io.IOException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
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
import org.xmlpull.v1.XmlPullParser;

class UploadTask extends AsyncTask {
	final ApiClient client;

	UploadTask(final ApiClient client) {
		this.client = client;
	}

	@Override
	protected void onPreExecute() {
		this.client.progressDialog = ProgressDialog.show(this.client.activity, "",
				"Please wait...");
		// Back can dismiss the dialog but outside touches cannot; dismissing it does not stop the
		// request.
		this.client.progressDialog.setCancelable(true);
		this.client.progressDialog.setCanceledOnTouchOutside(false);
		this.client.progressDialog.show();
	}

	@Override
	protected Object doInBackground(final Object... params) {
		// Only the first parameter is used, and it must be a VehicleRecord.
		return this.sendData((VehicleRecord) params[0]);
	}

	@Override
	protected void onPostExecute(final Object result) {
		this.handleResponse((String) result);
	}

	protected String sendData(final VehicleRecord... array) {
		String result = null;
		try {
			final VehicleRecord vehicleRecord = array[0];
			final BasicHttpParams basicHttpParams = new BasicHttpParams();
			// Waits up to 30 s to connect and 50 s between reads of the reply.
			HttpConnectionParams.setConnectionTimeout(basicHttpParams, 30000);
			HttpConnectionParams.setSoTimeout(basicHttpParams, 50000);
			HttpConnectionParams.setTcpNoDelay(basicHttpParams, true);
			final HttpClient httpClient = new DefaultHttpClient(basicHttpParams);

			HttpPost httpPost = null;

			// Roles 0 and 2 each map to one endpoint and role 3 always to delivery. Roles 1 and 4
			// branch further on the masteridentity preference, compared ignoring case; for
			// example, role 4 with VE selects the vehicle entry URL.
			if (AppUtils.getPreference(this.client.activity, "loginrole").equals("0")) {
				httpPost = new HttpPost(AppUtils.repoAgentImagesUrl);
			} else if (AppUtils.getPreference(this.client.activity, "loginrole").equals("1")) {

				String masterId = ManagerProvider.getInstance().getPreferencesManager().getString("masteridentity");
				if (masterId.equalsIgnoreCase("ve")) {
					httpPost = new HttpPost(AppUtils.vehicleEntryImagesUrl);
				} else if (masterId.equalsIgnoreCase("vd")) {
					httpPost = new HttpPost(AppUtils.vehicleDeliveryImagesUrl);
				}

			} else if (AppUtils.getPreference(this.client.activity, "loginrole").equals("2")) {
				httpPost = new HttpPost(AppUtils.autoInspektImagesUrl);
			} else if (AppUtils.getPreference(this.client.activity, "loginrole").equals("3")) {
				httpPost = new HttpPost(AppUtils.vehicleDeliveryImagesUrl);
			} else if (AppUtils.getPreference(this.client.activity, "loginrole").equals("4")) {

				String masterId = ManagerProvider.getInstance().getPreferencesManager().getString("masteridentity");
				if (masterId.equalsIgnoreCase("re")) {
					httpPost = new HttpPost(AppUtils.repoAgentImagesUrl);
				} else if (masterId.equalsIgnoreCase("ve")) {
					httpPost = new HttpPost(AppUtils.vehicleEntryImagesUrl);
				} else if (masterId.equalsIgnoreCase("ai")) {
					httpPost = new HttpPost(AppUtils.autoInspektImagesUrl);
				} else if (masterId.equalsIgnoreCase("vd")) {
					httpPost = new HttpPost(AppUtils.vehicleDeliveryImagesUrl);
				}
			}

			final List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();

			list.add(new BasicNameValuePair("ymsid", this.client.lastReference));

			// The record is changed in place: each null or empty path becomes NA before sending,
			// so every one of path1 to path15 is sent with a value.
			if (vehicleRecord.front == null || vehicleRecord.front.length() == 0) {
				vehicleRecord.front = "NA";
			}
			list.add(new BasicNameValuePair("path1", vehicleRecord.front));
			Log.e("sending_java_server", vehicleRecord.front);
			if (vehicleRecord.rear == null || vehicleRecord.rear.length() == 0) {
				vehicleRecord.rear = "NA";
			}
			list.add(new BasicNameValuePair("path2", vehicleRecord.rear));
			Log.e("sending_java_server", vehicleRecord.rear);
			if (vehicleRecord.left == null || vehicleRecord.left.length() == 0) {
				vehicleRecord.left = "NA";
			}
			list.add(new BasicNameValuePair("path3", vehicleRecord.left));
			if (vehicleRecord.right == null || vehicleRecord.right.length() == 0) {
				vehicleRecord.right = "NA";
			}
			list.add(new BasicNameValuePair("path4", vehicleRecord.right));
			if (vehicleRecord.int1 == null || vehicleRecord.int1.length() == 0) {
				vehicleRecord.int1 = "NA";
			}
			list.add(new BasicNameValuePair("path5", vehicleRecord.int1));
			if (vehicleRecord.int2 == null || vehicleRecord.int2.length() == 0) {
				vehicleRecord.int2 = "NA";
			}

			if (vehicleRecord.smeter == null || vehicleRecord.smeter.length() == 0) {
				vehicleRecord.smeter = "NA";
			}

			if (vehicleRecord.chassis == null || vehicleRecord.chassis.length() == 0) {
				vehicleRecord.chassis = "NA";
			}

			if (vehicleRecord.eroom == null || vehicleRecord.eroom.length() == 0) {
				vehicleRecord.eroom = "NA";
			}
			if (vehicleRecord.cimp == null || vehicleRecord.cimp.length() == 0) {
				vehicleRecord.cimp = "NA";
			}

			if (vehicleRecord.tyre1 == null || vehicleRecord.tyre1.length() == 0) {
				vehicleRecord.tyre1 = "NA";
			}

			if (vehicleRecord.tyre2 == null || vehicleRecord.tyre2.length() == 0) {
				vehicleRecord.tyre2 = "NA";
			}

			if (vehicleRecord.tyre3 == null || vehicleRecord.tyre3.length() == 0) {
				vehicleRecord.tyre3 = "NA";
			}

			if (vehicleRecord.tyre4 == null || vehicleRecord.tyre4.length() == 0) {
				vehicleRecord.tyre4 = "NA";
			}

			if (vehicleRecord.video == null || vehicleRecord.video.length() == 0) {
				vehicleRecord.video = "NA";
			}

			// Form order: path1 to path6 are front, rear, left, right, int1 and int2; path7 to
			// path10 are chassis, cimp, smeter and eroom; path11 to path15 are tyre1 to tyre4 and
			// video.
			list.add(new BasicNameValuePair("path6", vehicleRecord.int2));

			list.add(new BasicNameValuePair("path7", vehicleRecord.chassis));
			list.add(new BasicNameValuePair("path8", vehicleRecord.cimp));
			list.add(new BasicNameValuePair("path9", vehicleRecord.smeter));

			list.add(new BasicNameValuePair("path10", vehicleRecord.eroom));

			list.add(new BasicNameValuePair("path11", vehicleRecord.tyre1));
			list.add(new BasicNameValuePair("path12", vehicleRecord.tyre2));
			list.add(new BasicNameValuePair("path13", vehicleRecord.tyre3));
			list.add(new BasicNameValuePair("path14", vehicleRecord.tyre4));
			list.add(new BasicNameValuePair("path15", vehicleRecord.video));

			// If no role branch matched, httpPost is still null and this call throws, which the
			// generic catch turns into status error and a null result.
			httpPost.setEntity(new UrlEncodedFormEntity(list));
			final HttpEntity entity = httpClient.execute(httpPost).getEntity();
			// Success is set once the server answers, whatever its HTTP status; if reading the
			// body then fails, a later catch overwrites it and result stays null.
			ApiClient.responseStatus = "success";
			result = EntityUtils.toString(entity);
		} catch (ConnectTimeoutException ex) {
			ex.printStackTrace();
			ApiClient.responseStatus = "timedout";
		} catch (HttpHostConnectException ex2) {
			ex2.printStackTrace();
			ApiClient.responseStatus = "httphost";
		} catch (SocketException ex3) {
			ex3.printStackTrace();
			ApiClient.responseStatus = "socket";
		} catch (UnknownHostException ex4) {
			ex4.printStackTrace();
			ApiClient.responseStatus = "unknown";
		} catch (IOException ex5) {
			ex5.printStackTrace();
			ApiClient.responseStatus = "io";
		} catch (ParseException ex6) {
			ApiClient.responseStatus = "parse";
			ex6.printStackTrace();
		} catch (Exception ex7) {
			ex7.printStackTrace();
			ApiClient.responseStatus = "error";

		}
		// Null whenever any exception was caught, since result is assigned only as the last step
		// of the try.
		return result;
	}

	/**
	 * The dialog is dismissed first so that it closes whatever the outcome.
	 */
	protected void handleResponse(final String response) {
		if (this.client.progressDialog != null) {
			this.client.progressDialog.dismiss();
		}

		Log.e("Responce", ApiClient.responseStatus);
		Log.e("Responce", String.valueOf(response));
		Boolean result = false;
		// A null body gives a null callback; when sendData caught an exception, responseStatus
		// holds its code.
		if (response != null) {
			try {
				final XmlPullParser parseXml = AppUtils.parseXml(response, this.client.activity);

				// Every status element is checked and the last one decides result, so a reply
				// holding YES gives true and a reply with no status element gives false.
				for (int eventType = parseXml.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parseXml.next()) {
					switch (eventType) {
					case XmlPullParser.START_TAG: {
						final String name = parseXml.getName();
						// A "status" tag whose text is "yes" (any case) gives true, and another
						// status text gives false. onResult fires once, after the whole reply.
						if (name.equals("status")) {
							if (parseXml.nextText().equalsIgnoreCase("yes")) {
								result = true;
								// Each preference clear sits in its own try, so if one activity
								// reference fails the other still runs and result stays true.
								try {
									AppUtils.savePreference(RepoAgentDocumentSecond.currentActivity, "tempYMSID", "");
								} catch (Exception ex) {
								}
								try {
									AppUtils.savePreference(Vehicle_Entry_Vehicle_Document_Detail.currentActivity,
											"tempYMSID", "");
								} catch (Exception ex) {
								}
							} else {
								result = false;
							}
						}
					}

						break;
					case XmlPullParser.END_TAG: {
						final String name = parseXml.getName();
					}
					}
				}
				this.client.callback.onResult(result);
			} catch (Exception ex) {
				ex.printStackTrace();
				// A malformed reply reports false, unlike a missing body, which reports null.
				this.client.callback.onResult(false);
			}

		} else {
			this.client.callback.onResult(null);
		}
	}
}
