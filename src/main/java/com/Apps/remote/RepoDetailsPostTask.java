/*
 * Sends one repossession record to the repo agent service as a URL-encoded form POST and passes
 * the reply back to the RepoUploader that started it. The AsyncTask steps run in a fixed order.
 * onPreExecute shows a progress dialog on the UI thread. doInBackground builds and sends the form
 * off the UI thread and records the outcome in the static RepoUploader.requestStatus.
 * onPostExecute closes the dialog, then hands the body to the owner's parser, or reports failure
 * to the owner's listener when no body came back.
 */
package com.Apps.remote;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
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

import com.Apps.model.RepoRecord;
import com.Apps.util.AppUtils;

class RepoDetailsPostTask extends AsyncTask<RepoRecord, Void, String> {
	
	/**
	 * Opened in onPreExecute and closed in handleResponse, both of which run on the UI thread.
	 */
	private ProgressDialog progressDialog = null;
	
	/**
	 * Supplies the activity the dialog is shown on, and receives the reply through
	 * parseUploadResponse or its listener.
	 */
	final RepoUploader owner;

	RepoDetailsPostTask(RepoUploader owner) {
		this.owner = owner;
	}

	@Override
	protected String doInBackground(RepoRecord... params) {
		return postRepoDetails(params);
	}

	@Override
	protected void onPostExecute(String result) {
		handleResponse(result);
	}

	@Override
	protected void onPreExecute() {
		progressDialog = ProgressDialog.show(owner.activity, "", "Please wait...");
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
	}
	
	/**
	 * Only params[0] is sent. Returns the response body, or null when any exception was caught,
	 * with requestStatus naming the kind of failure.
	 */
	protected String postRepoDetails(RepoRecord... params) {
		String result = null;
		try {	
			RepoRecord record = params[0];
			HttpParams params1 = new BasicHttpParams();
			// Both values are in milliseconds: 30 seconds to connect and 50 seconds without data
			// while reading.
			HttpConnectionParams.setConnectionTimeout(params1, 30000);
			HttpConnectionParams.setSoTimeout(params1, 50000);			    
		    HttpConnectionParams.setTcpNoDelay(params1, true);
		    
			HttpClient httpClient = new DefaultHttpClient(params1);
			HttpPost httpPost = new HttpPost(AppUtils.repoAgentUrl);

			final List<NameValuePair> pairList = new ArrayList<NameValuePair>();
			
			
			// Keys are sent exactly as written, so changing a key's spelling changes the field
			// name the server receives, whatever the record field is called.
			pairList.add(new BasicNameValuePair("userid", record.userId));
			pairList.add(new BasicNameValuePair("ymsid", record.ymsId));
			pairList.add(new BasicNameValuePair("ContractNumber", record.contractNumber));
			pairList.add(new BasicNameValuePair("EngineNumber", record.engineNumber));
			pairList.add(new BasicNameValuePair("ChasisNumber", record.chassisNumber));
			pairList.add(new BasicNameValuePair("RegistrationNumber", record.registrationNumber));
			pairList.add(new BasicNameValuePair("Year", record.year));
			pairList.add(new BasicNameValuePair("Make", record.make));
			pairList.add(new BasicNameValuePair("Model", record.model));
			pairList.add(new BasicNameValuePair("Variant", record.variant));
			pairList.add(new BasicNameValuePair("Location", record.location));
			pairList.add(new BasicNameValuePair("Colour", record.colour));
			pairList.add(new BasicNameValuePair("Ownership", record.ownership));
			pairList.add(new BasicNameValuePair("Kilometer", record.kilometer));
			pairList.add(new BasicNameValuePair("VehicleCategory", record.vehicleCategory));
			pairList.add(new BasicNameValuePair("Reposession", record.reposession));
			pairList.add(new BasicNameValuePair("VehicleKey", record.vehicleKey));
			pairList.add(new BasicNameValuePair("ExtraKey", record.extraKey));
			pairList.add(new BasicNameValuePair("VehicleStartCondition", record.vehicleStartCondition));
			pairList.add(new BasicNameValuePair("AccidentStatus", record.accidentStatus));
			pairList.add(new BasicNameValuePair("Engine", record.engine));
			// Percent signs are stripped, so a tyre value of "80%" is sent as "80". A null tyre
			// value throws here and ends in the generic catch with status "error".
			pairList.add(new BasicNameValuePair("Tyre", record.tyre.replace("%","")));
			pairList.add(new BasicNameValuePair("Stepney", record.stepney));
			pairList.add(new BasicNameValuePair("ToolKit", record.toolKit));
			pairList.add(new BasicNameValuePair("Extraaccessiories", record.extraAccessories));
			pairList.add(new BasicNameValuePair("RCBOOK", record.rcBook));
			pairList.add(new BasicNameValuePair("Battery", record.battery));
			pairList.add(new BasicNameValuePair("Interior", record.interior));
			pairList.add(new BasicNameValuePair("Exterior", record.exterior));
			pairList.add(new BasicNameValuePair("OverallCondition", record.overallCondition));
			pairList.add(new BasicNameValuePair("CustomerAssests", record.customerAssets));
			pairList.add(new BasicNameValuePair("Address", record.address));
			pairList.add(new BasicNameValuePair("Logitude", record.longitude));
			pairList.add(new BasicNameValuePair("Latitude", record.latitude));
			
			pairList.add(new BasicNameValuePair("yardcode", record.yardCode));
			pairList.add(new BasicNameValuePair("BranchCode", record.branchCode));
			Log.e("BranchCode", "" + record.branchCode);
			pairList.add(new BasicNameValuePair("DateOfReposession", record.dateOfReposession));
			Log.e("DateOfReposession", "" + record.dateOfReposession);
			
			
			pairList.add(new BasicNameValuePair("DateOfPreCustomer", record.datePreCustomer));
			pairList.add(new BasicNameValuePair("DateOfPrePolice", record.datePrePolice));
			pairList.add(new BasicNameValuePair("DateOfPostCustomer", record.datePostCustomer));
			pairList.add(new BasicNameValuePair("DateOfPostPolice", record.datePostPolice));
			
			
			Log.e("REPOlistpair", pairList.toString());

			// Each pair becomes name=value in an application/x-www-form-urlencoded request body.
			httpPost.setEntity(new UrlEncodedFormEntity(pairList));

			HttpResponse response = httpClient.execute(httpPost);
			// The body is returned for any status code, and requestStatus becomes "success" once
			// the body has been read.
			result = EntityUtils.toString(response.getEntity());
			RepoUploader.requestStatus = "success";
			Log.e("Responce", result);
		} catch (org.apache.http.conn.ConnectTimeoutException cte) {
			cte.printStackTrace();
			RepoUploader.requestStatus = "timedout";
			result = null;
		} catch (org.apache.http.conn.HttpHostConnectException httpcc) {
			httpcc.printStackTrace();
			RepoUploader.requestStatus = "httphost";
			result = null;
		} catch (java.net.SocketException socec) {
			socec.printStackTrace();
			RepoUploader.requestStatus = "socket";
			result = null;
		} catch (java.net.UnknownHostException uknh) {
			uknh.printStackTrace();
			RepoUploader.requestStatus = "unknown";
			result = null;
		} catch (IOException e) {
			e.printStackTrace();
			RepoUploader.requestStatus = "io";
			result = null;
		} catch (ParseException pe) {
			RepoUploader.requestStatus = "parse";
			pe.printStackTrace();
			result = null;
		} catch (Exception e) {
			e.printStackTrace();
			RepoUploader.requestStatus = "error";
			result = null;
		}
		return result;
	}

	/**
	 * Runs on the UI thread after doInBackground returns, and closes the dialog whether the reply
	 * is then parsed or reported as a failure.
	 */
	protected void handleResponse(String response) {
		if (progressDialog != null) 
			progressDialog.dismiss();		
		
		// A null response means doInBackground caught an exception, so the listener gets false
		// without any parsing.
		if (response != null)
			owner.parseUploadResponse(response);
		else
			owner.listener.onUploadResult(false);
		
	}
}
