/*
 * Sends one vehicle inspection as a URL-encoded form POST to the delivery endpoint on a worker
 * thread, with a progress dialog shown meanwhile. uploadInspection fills the form from the first
 * InspectionData, logs the pairs and the reply, and records an outcome word in the static
 * ExistingVehicleClient.requestStatus. handleResult closes the dialog. It then passes a body to
 * the owner's parseStatus or reports false through onUploadFinished. The static status is shared
 * by every instance, so its value reflects whichever task wrote it last.
 */
package com.Apps.remote;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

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

import com.Apps.model.InspectionData;
import com.Apps.util.AppUtils;

/**
 * Posts one inspection form to AppUtils.vehicleDeliveryUrl off the UI thread. The failure kind is
 * left in ExistingVehicleClient.requestStatus, and a reply body goes to
 * ExistingVehicleClient.parseStatus.
 */
class InspectionUploadTask extends AsyncTask<InspectionData, Boolean, String> {

	/**
	 * Owner providing the dialog's activity, parseStatus and the listener; set once in the
	 * constructor.
	 */
	final ExistingVehicleClient form;
	private ProgressDialog progressDialog = null;

	InspectionUploadTask(ExistingVehicleClient form) {
		this.form = form;
	}

	@Override
	protected void onPreExecute() {
		// Runs on the UI thread first. Back may close the dialog, but the request keeps running
		// and the result is still delivered; touches outside do nothing.
		progressDialog = ProgressDialog.show(form.activity, "",
				"Please wait...");
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
	}

	@Override
	protected String doInBackground(InspectionData... data) {
		// Worker-thread step; it returns the body so onPostExecute can act on it on the UI thread.
		return this.uploadInspection(data);
	}

	@Override
	protected void onPostExecute(String result) {
		this.handleResult(result);
	}

	/**
	 * Returns the response body, or null after any failure. Only params[0] is read; calling with
	 * no argument, or with a null one, throws inside the try and is stored as error.
	 */
	protected String uploadInspection(InspectionData... params) {
		String resultXml = null;
		try {
			InspectionData data = params[0];

			BasicHttpParams httpParams = new BasicHttpParams();
			// 30 s to connect, 50 s between reads. Only a connect timeout maps to timedout; a
			// stalled read throws SocketTimeoutException and falls to the io catch.
			HttpConnectionParams.setConnectionTimeout(httpParams, 30000);
			HttpConnectionParams.setSoTimeout(httpParams, 50000);
			HttpConnectionParams.setTcpNoDelay(httpParams, true);
			HttpClient httpClient = new DefaultHttpClient(httpParams);
			HttpPost postMethod = new HttpPost(AppUtils.vehicleDeliveryUrl);
			// Field keys are sent in this order and with this exact spelling; editing a key
			// renames the field in the request. This form's field set is not the same as the
			// detailed upload's: it has EngineAvailable, Interior, Exterior, OverallCondition,
			// VehicleExist and ReleaseForCustomer.
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("userid", data.userId));

			nameValuePairs.add(new BasicNameValuePair("ymsid", data.ymsId));

			nameValuePairs
					.add(new BasicNameValuePair("ContractNumber", data.contractNumber));

			nameValuePairs.add(new BasicNameValuePair("EngineNumber", data.engineNumber));
			nameValuePairs.add(new BasicNameValuePair("ChasisNumber", data.chassisNumber));
			nameValuePairs.add(new BasicNameValuePair("RegistrationNumber",
					data.registrationNumber));

			nameValuePairs.add(new BasicNameValuePair("Year", data.year));
			nameValuePairs.add(new BasicNameValuePair("Make", data.make));
			nameValuePairs.add(new BasicNameValuePair("Model", data.model));
			nameValuePairs.add(new BasicNameValuePair("Variant", data.variant));
			nameValuePairs.add(new BasicNameValuePair("Location", data.location));
			nameValuePairs.add(new BasicNameValuePair("Colour", data.colour));
			nameValuePairs.add(new BasicNameValuePair("Ownership", data.ownership));
			nameValuePairs.add(new BasicNameValuePair("Kilometer", data.kilometer));
			nameValuePairs.add(new BasicNameValuePair("VehicleCategory",
					data.vehicleCategory));
			nameValuePairs.add(new BasicNameValuePair("VehicleKey", data.vehicleKey));

			nameValuePairs.add(new BasicNameValuePair("VehicleStartCondition",
					data.vehicleStartCondition));
			nameValuePairs.add(new BasicNameValuePair("AccidentStatus", data.accidentStatus));
			nameValuePairs.add(new BasicNameValuePair("EngineAvailable",
					data.engineAvailable));
			nameValuePairs.add(new BasicNameValuePair("Tyre", data.tyre));
			nameValuePairs.add(new BasicNameValuePair("Battery", data.battery));
			nameValuePairs.add(new BasicNameValuePair("Interior", data.interior));
			nameValuePairs.add(new BasicNameValuePair("Exterior", data.exterior));
			nameValuePairs.add(new BasicNameValuePair("OverallCondition",
					data.overallCondition));

			nameValuePairs.add(new BasicNameValuePair("RCBookStatus", data.rcBookStatus));
			nameValuePairs.add(new BasicNameValuePair("RCBookType", data.rcBookType));
			nameValuePairs
					.add(new BasicNameValuePair("InsuranceStatus", data.insuranceStatus));
			nameValuePairs.add(new BasicNameValuePair("InsuranceType", data.insuranceType));
			nameValuePairs.add(new BasicNameValuePair("InsuranceValidity",
					data.insuranceValidity));
			nameValuePairs
					.add(new BasicNameValuePair("WarrantyStatus", data.warrantyStatus));
			nameValuePairs.add(new BasicNameValuePair("VehicleExist", data.vehicleExist));

			nameValuePairs.add(new BasicNameValuePair("ExtraKey", data.extraKey));
			nameValuePairs.add(new BasicNameValuePair("Stepney", data.stepney));
			nameValuePairs.add(new BasicNameValuePair("ToolKit", data.toolKit));
			nameValuePairs.add(new BasicNameValuePair("Extraaccessiories",
					data.extraAccessories));
			nameValuePairs.add(new BasicNameValuePair("CustomerAssests", data.customerAssets));

			nameValuePairs.add(new BasicNameValuePair("Address", data.address));
			nameValuePairs.add(new BasicNameValuePair("Logitude", data.longitude));
			nameValuePairs.add(new BasicNameValuePair("Latitude", data.latitude));
			nameValuePairs.add(new BasicNameValuePair("ReleaseForCustomer",
					data.releaseForCustomer));

			nameValuePairs.add(new BasicNameValuePair("DateOfPreCustomer",
					data.dateOfPreCustomer));
			nameValuePairs.add(new BasicNameValuePair("DateOfPrePolice",
					data.dateOfPrePolice));
			nameValuePairs.add(new BasicNameValuePair("DateOfPostCustomer",
					data.dateOfPostCustomer));
			nameValuePairs.add(new BasicNameValuePair("DateOfPostPolice",
					data.dateOfPostPolice));

			// NameValuePair.toString renders each pair as name=value, so every field value of the
			// form is written to the log under EXITDATA.
			Log.e("EXITDATA", nameValuePairs.toString());

			postMethod.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = httpClient.execute(postMethod);
			HttpEntity responseEntity = response.getEntity();
			// The status code is not checked, so any body read successfully counts as success.
			resultXml = EntityUtils.toString(responseEntity);
			// Set before the response is logged; a catch that runs later replaces it with a
			// failure kind.
			ExistingVehicleClient.requestStatus = "success";
			Log.e("response", resultXml);
		} catch (ConnectTimeoutException e) {
			// Subclass catches come before their supertypes: HttpHostConnectException before
			// SocketException, and all of them before IOException.
			e.printStackTrace();
			ExistingVehicleClient.requestStatus = "timedout";
		} catch (HttpHostConnectException e) {
			e.printStackTrace();
			ExistingVehicleClient.requestStatus = "httphost";
		} catch (SocketException e) {
			e.printStackTrace();
			ExistingVehicleClient.requestStatus = "socket";
		} catch (UnknownHostException e) {
			e.printStackTrace();
			ExistingVehicleClient.requestStatus = "unknown";
		} catch (IOException e) {
			e.printStackTrace();
			ExistingVehicleClient.requestStatus = "io";
		} catch (ParseException e) {
			// HttpClient's ParseException is unchecked and separate from IOException, so it needs
			// its own catch.
			ExistingVehicleClient.requestStatus = "parse";
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
			// Catches anything else, for example an empty params array or a null InspectionData.
			ExistingVehicleClient.requestStatus = "error";
		}
		return resultXml;
	}

	protected void handleResult(String result) {

		// Closed before the owner reacts, so a follow-up screen or alert is not covered by it.
		if (progressDialog != null)
			progressDialog.dismiss();

		// Null is the only failure signal here; the owner learns the reason from requestStatus.
		if (result != null)
			form.parseStatus(result);
		else
			form.listener.onUploadFinished(false);
	}
}
