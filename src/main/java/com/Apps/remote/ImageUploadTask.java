/*
 * Sends one RepoRecord's photos and video to AppUtils.imageUploadUrl as a multipart form, together
 * with a label part and a referid. The referid is built from a stored temporary yms id and the
 * user's login role. onPreExecute puts a progress dialog on the shared ApiClient, and upload runs
 * on a worker thread, recording its outcome in the static ApiClient.responseStatus and the chosen
 * id in client.lastReference. showResult then dismisses the dialog and either passes the body to
 * parseResponse or shows a failure toast.
 */
package com.Apps.remote;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.Apps.inspection.RepoAgentDocumentSecond;
import com.Apps.inspection.VehicleExistSecondPage;
import com.Apps.inspection.Vehicle_Entry_Vehicle_Document_Detail;
import com.Apps.manager.ManagerProvider;
import com.Apps.messages.Messages;
import com.Apps.model.RepoRecord;
import com.Apps.util.AppUtils;

import java.io.File;
import java.io.IOException;
import java.net.SocketException;
import java.net.UnknownHostException;

import org.apache.http.HttpEntity;
import org.apache.http.ParseException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

/**
 * Uploads the images of one RepoRecord as a multipart POST. The outcome is reported through
 * ApiClient.responseStatus, and the server body is passed to ApiClient.parseResponse.
 */
class ImageUploadTask extends AsyncTask {

	/**
	 * This client is shared with the caller: the task reads its activity and context and writes
	 * progressDialog, lastReference and the static responseStatus.
	 */
	final ApiClient client;

	/**
	 * The task holds only this reference; the record to upload arrives through execute.
	 */
	ImageUploadTask(ApiClient client) {
		this.client = client;
	}

	@Override
	protected void onPreExecute() {
		// The dialog is stored on ApiClient so that showResult can dismiss it. Back can cancel it,
		// but a touch outside cannot.
		client.progressDialog = ProgressDialog.show(client.activity, "",
				"Please wait...");
		client.progressDialog.setCancelable(true);
		client.progressDialog.setCanceledOnTouchOutside(false);
		client.progressDialog.show();

	}

	/**
	 * Only records[0] is uploaded and any further records are ignored. An empty array throws
	 * inside the try, which sets the status to "error" and returns null.
	 */
	protected String upload(RepoRecord... records) {
		String response = null;
		// Every step, including the preference reads and the file parts, sits inside this try, so
		// any failure ends as a status string and a null response instead of escaping the task.
		try {
			RepoRecord repoRecord = records[0];
			BasicHttpParams httpParams = new BasicHttpParams();
			// The connect timeout is 30 s and the read timeout is 50 s.
			HttpConnectionParams.setConnectionTimeout(httpParams, 30000);
			HttpConnectionParams.setSoTimeout(httpParams, 50000);
			HttpConnectionParams.setTcpNoDelay(httpParams, true);
			HttpClient httpClient = new DefaultHttpClient(httpParams);
			HttpPost httpPost = new HttpPost(AppUtils.imageUploadUrl);

			MultipartEntity multipartEntity = new MultipartEntity();
			// eislabel always carries AppUtils.appName and is the first part of the body.
			multipartEntity.addPart("eislabel", new StringBody(
					AppUtils.appName));

			// Look up the temporary YMS id from whichever screen holds it
			String testYMSID = "";
			// Each screen's static currentActivity is tried in turn, and any exception moves on to
			// the next one. If all three fail, testYMSID stays "".
			try {
				testYMSID = AppUtils.getPreference(RepoAgentDocumentSecond.currentActivity, "tempYMSID");
			} catch (Exception e1) {
				try {
					// A fallback runs only when the previous lookup threw. A lookup that returns
					// "" stops the chain, and that empty id then falls back to ymsId.
					testYMSID = AppUtils.getPreference(Vehicle_Entry_Vehicle_Document_Detail.currentActivity, "tempYMSID");
				} catch (Exception e) {
					try {
						testYMSID = AppUtils.getPreference(VehicleExistSecondPage.currentActivity, "tempYMSID");
					} catch (Exception e2) {
					}
				}
			}
			
			
			// An empty temporary id falls back to the record's own ymsId. The chosen value is kept
			// on ApiClient as lastReference.
			if(testYMSID.equals("")) {
				client.lastReference = repoRecord.ymsId;
			}
			else {
				// A non-empty temporary id always wins, even when the record carries a different
				// ymsId.
				client.lastReference = testYMSID;
			}

			
			
			Log.e("testYMS ID", client.lastReference);
			
			// The referid suffix is chosen by loginrole, and roles "1" and "4" also consult
			// masteridentity. For example, lastReference "123" with role "2" sends "123_AI". An
			// unmatched role or masteridentity sends no referid part at all.
			if(AppUtils.getPreference(client.activity, "loginrole").equals("0")) multipartEntity.addPart("referid", new StringBody(client.lastReference+"_RA"));
			else if(AppUtils.getPreference(client.activity, "loginrole").equals("1")) {
				// masteridentity comes from the PreferencesManager, not from the activity
				// preferences that loginrole is read from. For role "1" only "vd" (sent as _VEX)
				// and "ve" (sent as _VE) are recognised, in any case.
				String params=ManagerProvider.getInstance()
						.getPreferencesManager().getString("masteridentity");
				if(params.equalsIgnoreCase("vd")) multipartEntity.addPart("referid", new StringBody(client.lastReference+"_VEX"));
				else if(params.equalsIgnoreCase("ve")) multipartEntity.addPart("referid", new StringBody(client.lastReference+"_VE"));
			}
			else if(AppUtils.getPreference(client.activity, "loginrole").equals("2")) multipartEntity.addPart("referid", new StringBody(client.lastReference+"_AI"));
			else if(AppUtils.getPreference(client.activity, "loginrole").equals("3")) multipartEntity.addPart("referid", new StringBody(client.lastReference+"_VEX"));
			else if(AppUtils.getPreference(client.activity, "loginrole").equals("4")) {
				// Role "4" covers all four stages: re gives _RA, ve gives _VE, ai gives _AI and vd
				// gives _VEX. For example, masteridentity "AI" with lastReference "123" sends
				// "123_AI".
				String params=ManagerProvider.getInstance()
						.getPreferencesManager().getString("masteridentity");
				if(params.equalsIgnoreCase("re")) multipartEntity.addPart("referid", new StringBody(client.lastReference+"_RA"));
				else if(params.equalsIgnoreCase("ve")) multipartEntity.addPart("referid", new StringBody(client.lastReference+"_VE"));
				else if(params.equalsIgnoreCase("ai")) multipartEntity.addPart("referid", new StringBody(client.lastReference+"_AI"));
				else if(params.equalsIgnoreCase("vd")) multipartEntity.addPart("referid", new StringBody(client.lastReference+"_VEX"));
			}
			// These five images are attached unconditionally.
			multipartEntity.addPart("front", new FileBody(
					new File(repoRecord.frontImage)));
			// new File(null) throws NullPointerException, so a null path in any of the five
			// required fields ends as status "error" before anything is sent.
			multipartEntity.addPart("rear", new FileBody(new File(
					repoRecord.rearImage)));
			multipartEntity.addPart("lside", new FileBody(new File(
					repoRecord.leftSideImage)));
			multipartEntity.addPart("rside", new FileBody(new File(
					repoRecord.rightSideImage)));
			multipartEntity.addPart("intf", new FileBody(new File(
					repoRecord.interiorFrontImage)));
			// An optional part is skipped when its path is null, empty or "NA" (in any case).
			if (repoRecord.interiorRearImage != null && !repoRecord.interiorRearImage.equalsIgnoreCase("NA") && repoRecord.interiorRearImage.length() != 0) 
				multipartEntity.addPart("intr", new FileBody(new File(
							repoRecord.interiorRearImage)));
			// Null is tested first, so equalsIgnoreCase and length are never called on a null
			// path.
			if (repoRecord.engineRoomImage != null && !repoRecord.engineRoomImage.equalsIgnoreCase("NA")  && repoRecord.engineRoomImage.length() != 0) 
				multipartEntity.addPart("eroom", new FileBody(new File(
						repoRecord.engineRoomImage)));
			if (repoRecord.chassisImage != null && !repoRecord.chassisImage.equalsIgnoreCase("NA")  && repoRecord.chassisImage.length() != 0) 
				multipartEntity.addPart("chassis", new FileBody(new File(
						repoRecord.chassisImage)));
			if (repoRecord.speedometerImage != null && !repoRecord.speedometerImage.equalsIgnoreCase("NA")  && repoRecord.speedometerImage.length() != 0) 
				multipartEntity.addPart("smeter", new FileBody(new File(
						repoRecord.speedometerImage)));
			if (repoRecord.cimpImage != null && !repoRecord.cimpImage.equalsIgnoreCase("NA")  && repoRecord.cimpImage.length() != 0) 
				multipartEntity.addPart("cimp", new FileBody(new File(
						repoRecord.cimpImage)));
			if (repoRecord.imageI != null && !repoRecord.imageI.equalsIgnoreCase("NA")  && repoRecord.imageI.length() != 0) 
				multipartEntity.addPart("i", new FileBody(new File(
						repoRecord.imageI)));
			if (repoRecord.imageII != null && !repoRecord.imageII.equalsIgnoreCase("NA")  && repoRecord.imageII.length() != 0) 
				multipartEntity.addPart("ii", new FileBody(new File(
						repoRecord.imageII)));
			if (repoRecord.imageIII != null && !repoRecord.imageIII.equalsIgnoreCase("NA")  && repoRecord.imageIII.length() != 0) 
				multipartEntity.addPart("iii", new FileBody(new File(
						repoRecord.imageIII)));
			if (repoRecord.imageIV != null && !repoRecord.imageIV.equalsIgnoreCase("NA")  && repoRecord.imageIV.length() != 0) 
				multipartEntity.addPart("iv", new FileBody(new File(
						repoRecord.imageIV)));
			// The video travels in the same multipart body as the photos, so one request carries
			// everything.
			if (repoRecord.videoFile != null && !repoRecord.videoFile.equalsIgnoreCase("NA")  && repoRecord.videoFile.length() != 0) 
				multipartEntity.addPart("video", new FileBody(new File(
						repoRecord.videoFile)));

			httpPost.setEntity(multipartEntity);
			// The status becomes "success" as soon as a response arrives, whatever its HTTP status
			// code.
			HttpEntity entity = httpClient.execute(httpPost).getEntity();
			ApiClient.responseStatus = "success";

			// If reading the body throws, a catch below replaces "success", so the status never
			// reads success alongside a null response.
			response = EntityUtils.toString(entity);
			Log.e("Responce", response);
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			ApiClient.responseStatus = "timedout";
		} catch (HttpHostConnectException e) {
			e.printStackTrace();
			ApiClient.responseStatus = "httphost";
		} catch (SocketException e) {
			e.printStackTrace();
			ApiClient.responseStatus = "socket";
		} catch (UnknownHostException e) {
			e.printStackTrace();
			ApiClient.responseStatus = "unknown";
		} catch (IOException e) {
			e.printStackTrace();
			ApiClient.responseStatus = "io";
		} catch (ParseException e) {
			ApiClient.responseStatus = "parse";
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
			ApiClient.responseStatus = "error";
		}
		// This is null unless a body was read, and responseStatus says why.
		return response;
	}

	/**
	 * Runs on the UI thread after upload. The body "Are You Human?" is treated like a null result
	 * and shows the same failure toast.
	 */
	protected void showResult(String result) {
		// The dialog is dismissed first, so the toast or parseResponse runs with it off screen.
		if (client.progressDialog != null) {
			client.progressDialog.dismiss();
		}

		if (result != null) {
			// The comparison ignores case, so "are you human?" also counts as a failure.
			if (!result.equalsIgnoreCase("Are You Human?"))
				client.parseResponse(result);
			else
				Toast.makeText(client.context, Messages.imagesNotUploaded,
						Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(client.context, Messages.imagesNotUploaded,
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		// Only the first record is handed to upload.
		return upload((RepoRecord) params[0]);
	}

	@Override
	protected void onPostExecute(Object result) {
		// doInBackground returns only upload's String or null, so this cast always succeeds.
		showResult((String) result);
	}

}
