/*
 * Posts one InspectionData record as a URL-encoded form to the vehicle entry endpoint and passes
 * the reply to VehicleEntryClient. onPreExecute shows a progress dialog and doInBackground runs
 * sendVehicle off the UI thread. onPostExecute then dismisses the dialog and either calls the
 * client's parseStatus with the body or reports false to its listener. Each outcome category is
 * written to the shared static VehicleEntryClient.requestStatus, so callers can tell which network
 * failure led to a false result.
 */
package com.Apps.remote;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.Apps.model.InspectionData;
import com.Apps.util.AppUtils;

import java.io.IOException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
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
import org.apache.http.util.EntityUtils;

class VehicleEntryTask extends AsyncTask<InspectionData, String, String> {
	private ProgressDialog progressDialog = null;

	final VehicleEntryClient owner;

	VehicleEntryTask(VehicleEntryClient owner) {
		this.owner = owner;
	}

	/**
	 * Only the first element is sent. An empty array throws ArrayIndexOutOfBoundsException, which
	 * is caught below as "error" with a null result.
	 */
	protected String sendVehicle(InspectionData... Inspection) {
		String link = null;
		try {
			InspectionData ins = Inspection[0];

			BasicHttpParams httpsParam = new BasicHttpParams();
			// Allows 30000 ms to connect and 50000 ms per read. A read timeout is an IOException
			// and is reported as "io".
			HttpConnectionParams.setConnectionTimeout(httpsParam,
					30000);
			HttpConnectionParams.setSoTimeout(httpsParam,
					50000);
			HttpConnectionParams.setTcpNoDelay(httpsParam, true);

			HttpClient httpclient = new DefaultHttpClient(httpsParam);
			HttpPost httppost = new HttpPost(AppUtils.vehicleEntryUrl);

			List<BasicNameValuePair> nvps = new ArrayList<BasicNameValuePair>();
			// Form keys are sent exactly as written and in this order, so changing a spelling such
			// as "ChasisNumber" or "Logitude" changes what the server receives.
			nvps.add(new BasicNameValuePair("userid", ins.userId));
			nvps.add(new BasicNameValuePair("ymsid", ins.ymsId));
			nvps.add(new BasicNameValuePair("ContractNumber", ins.contractNumber));
			nvps.add(new BasicNameValuePair("EngineNumber", ins.engineNumber));
			nvps.add(new BasicNameValuePair("ChasisNumber", ins.chassisNumber));
			nvps.add(new BasicNameValuePair("RegistrationNumber", ins.registrationNumber));
			nvps.add(new BasicNameValuePair("Year", ins.year));
			nvps.add(new BasicNameValuePair("Make", ins.make));
			nvps.add(new BasicNameValuePair("Model", ins.model));
			nvps.add(new BasicNameValuePair("Variant", ins.variant));
			nvps.add(new BasicNameValuePair("Location", ins.location));
			nvps.add(new BasicNameValuePair("Colour", ins.colour));
			nvps.add(new BasicNameValuePair("Ownership", ins.ownership));
			nvps.add(new BasicNameValuePair("Kilometer", ins.kilometer));
			nvps.add(new BasicNameValuePair("VehicleCategory", ins.vehicleCategory));
			nvps.add(new BasicNameValuePair("VehicleKey", ins.vehicleKey));
			nvps.add(new BasicNameValuePair("VehicleStartCondition", ins.vehicleStartCondition));
			nvps.add(new BasicNameValuePair("AccidentStatus", ins.accidentStatus));
			nvps.add(new BasicNameValuePair("EngineAvailable", ins.engineAvailable));
			nvps.add(new BasicNameValuePair("Tyre", ins.tyre));
			nvps.add(new BasicNameValuePair("Battery", ins.battery));
			nvps.add(new BasicNameValuePair("Interior", ins.interior));
			nvps.add(new BasicNameValuePair("Exterior", ins.exterior));
			nvps.add(new BasicNameValuePair("OverallCondition", ins.overallCondition));
			nvps.add(new BasicNameValuePair("RCBookStatus", ins.rcBookStatus));
			nvps.add(new BasicNameValuePair("RCBookType", ins.rcBookType));
			nvps.add(new BasicNameValuePair("InsuranceStatus", ins.insuranceStatus));
			nvps.add(new BasicNameValuePair("InsuranceType", ins.insuranceType));
			nvps.add(new BasicNameValuePair("InsuranceValidity", ins.insuranceValidity));
			nvps.add(new BasicNameValuePair("WarrantyStatus", ins.warrantyStatus));
			nvps.add(new BasicNameValuePair("VehicleEntry", ins.vehicleEntry));

			nvps.add(new BasicNameValuePair("ExtraKey", ins.extraKey));
			nvps.add(new BasicNameValuePair("Stepney", ins.stepney));
			nvps.add(new BasicNameValuePair("ToolKit", ins.toolKit));
			nvps.add(new BasicNameValuePair("Extraaccessiories", ins.extraAccessories));
			nvps.add(new BasicNameValuePair("CustomerAssests", ins.customerAssets));
			nvps.add(new BasicNameValuePair("Address", ins.address));
			nvps.add(new BasicNameValuePair("Logitude", ins.longitude));
			nvps.add(new BasicNameValuePair("Latitude", ins.latitude));
			nvps.add(new BasicNameValuePair("GarageCode", ins.garageCode));
			
			
			nvps.add(new BasicNameValuePair("DateOfPreCustomer", ins.dateOfPreCustomer));
			nvps.add(new BasicNameValuePair("DateOfPrePolice", ins.dateOfPrePolice));
			nvps.add(new BasicNameValuePair("DateOfPostCustomer", ins.dateOfPostCustomer));
			nvps.add(new BasicNameValuePair("DateOfPostPolice", ins.dateOfPostPolice));
			
			
			// Every pair, including address and coordinates, is written to the device log with
			// Log.e before sending.
			Log.e("VEHIlistpair", nvps.toString());
			
			httppost.setEntity(new UrlEncodedFormEntity(nvps));

			HttpResponse httpresponse = httpclient.execute(httppost);
			HttpEntity entity = httpresponse.getEntity();
			// The HTTP status code isn't checked, so any reply with a body counts as success. A
			// response with no entity makes toString throw IllegalArgumentException, which the
			// last catch records as "error".
			link = EntityUtils.toString(entity);
			httpclient.getConnectionManager().shutdown();

			VehicleEntryClient.requestStatus = "success";
			// Runs after requestStatus is set, so the full reply text also appears in the device
			// log.
			Log.e("VEHIResponce", link);
		} catch (ConnectTimeoutException e) {
			// These catches must precede the SocketException and IOException clauses whose types
			// they extend. Each one records its own requestStatus and returns null.
			e.printStackTrace();
			VehicleEntryClient.requestStatus = "timedout";
			link = null;
		} catch (HttpHostConnectException e) {
			e.printStackTrace();
			VehicleEntryClient.requestStatus = "httphost";
			link = null;
		} catch (SocketException e) {
			e.printStackTrace();
			VehicleEntryClient.requestStatus = "socket";
			link = null;
		} catch (UnknownHostException e) {
			e.printStackTrace();
			VehicleEntryClient.requestStatus = "unknown";
			link = null;
		} catch (IOException ioe) {
			ioe.printStackTrace();
			VehicleEntryClient.requestStatus = "io";
			link = null;
		} catch (ParseException pe) {
			VehicleEntryClient.requestStatus = "parse";
			pe.printStackTrace();
			link = null;
		} catch (Exception e) {
			e.printStackTrace();
			VehicleEntryClient.requestStatus = "error";

			link = null;
		}

		return link;
	}

	protected void handleResponse(String result) {
		// Null-checked because only onPreExecute creates the dialog.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		if (result != null) {
			owner.parseStatus(result);
		} else {
			// A failed request reaches the listener as false, the same as a parse failure, and
			// requestStatus tells which network cause it was.
			owner.listener.onResult(false); 
		}

	}

	@Override
	protected String doInBackground(InspectionData... params) {
		return sendVehicle(params);
	}

	@Override
	protected void onPostExecute(String result) {
		handleResponse(result);
	}

	@Override
	protected void onPreExecute() {
		progressDialog = ProgressDialog.show(owner.activity, "",
				"Please wait...");
		// Pressing back dismisses the dialog without cancelling the task, so handleResponse still
		// runs.
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
	}
}
