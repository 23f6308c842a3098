/*
 * Sends a detailed vehicle inspection as a URL-encoded form POST on a worker thread and hands the
 * outcome back to its StatusFetcher owner on the UI thread. onPreExecute puts up a progress
 * dialog. doInBackground builds the form from the first DetailedInspectionData and writes an
 * outcome word into StatusFetcher.statusValue. onPostExecute then closes the dialog and picks the
 * success or failure path. statusValue is static, so every instance writes the same field, and a
 * reader sees whichever task set it last.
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
import org.apache.http.util.EntityUtils;

import com.Apps.model.DetailedInspectionData;
import com.Apps.util.AppUtils;

/**
 * Posts the detailed inspection form to AppUtils.autoInspektUrl off the UI thread. The
 * failure kind is left in StatusFetcher.statusValue, and a reply goes to
 * StatusFetcher.parseStatus.
 */
class DetailedUploadTask extends
		AsyncTask<DetailedInspectionData, Boolean, String> {

	/**
	 * Owner that supplies the activity the dialog is attached to and the callbacks that receive
	 * the outcome; it is fixed for the task's lifetime.
	 */
	final StatusFetcher form;
	/**
	 * Created in onPreExecute; handleResult checks it for null so the result path also works when
	 * onPreExecute did not run.
	 */
	private ProgressDialog progressDialog = null;

	DetailedUploadTask(StatusFetcher form) {
		this.form = form;
	}

	@Override
	protected void onPreExecute() {
		// Runs on the UI thread before the background work. Cancelable lets Back close the dialog,
		// but nothing here ties that to the task, so the upload continues and onPostExecute still
		// delivers its result. Touches outside the dialog are ignored.
		progressDialog = ProgressDialog.show(form.activity, "",
				"Please wait...");
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
	}

	@Override
	protected String doInBackground(DetailedInspectionData... data) {
		// Runs on a worker thread, where the dialog and views must not be touched; that is why all
		// UI handling waits for onPostExecute.
		return this.uploadDetails(data);
	}

	@Override
	protected void onPostExecute(String result) {
		// Back on the UI thread, so dismissing the dialog and calling into the owner's UI is
		// allowed here.
		this.handleResult(result);
	}

	/**
	 * Returns the raw response body, or null when anything fails. Only params[0] is sent and extra
	 * arguments are ignored; an empty call or a null element throws inside the try and ends as
	 * error.
	 */
	protected String uploadDetails(DetailedInspectionData... params) {
		String resultXml = null;
		try {
			DetailedInspectionData data = params[0];

			BasicHttpParams httpParams = new BasicHttpParams();
			// Connect limit 30000 ms and read limit 50000 ms. A slow connect raises
			// ConnectTimeoutException and becomes timedout. A read that stalls past 50 s raises
			// SocketTimeoutException, an IOException that is not a SocketException, so it becomes
			// io. TCP_NODELAY turns off Nagle batching so the small request is written at once.
			HttpConnectionParams.setConnectionTimeout(httpParams, 30000);
			HttpConnectionParams.setSoTimeout(httpParams, 50000);
			HttpConnectionParams.setTcpNoDelay(httpParams, true);
			HttpClient httpClient = new DefaultHttpClient(httpParams);
			HttpPost postMethod = new HttpPost(AppUtils.autoInspektUrl);
			// Pairs are posted in list order with keys exactly as spelled here, including
			// lower-case userid and ymsid; changing a key changes the field name the request
			// carries. Each value comes straight from the matching DetailedInspectionData field,
			// unchecked.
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
			nameValuePairs.add(new BasicNameValuePair("VehicleCategory", data.vehicleCategory));
			nameValuePairs.add(new BasicNameValuePair("VehicleKey", data.vehicleKey));
			nameValuePairs.add(new BasicNameValuePair("ExtraKey", data.extraKey));
			nameValuePairs.add(new BasicNameValuePair("VehicleStartCondition",
					data.vehicleStartCondition));
			nameValuePairs.add(new BasicNameValuePair("AccidentStatus", data.accidentStatus));
			nameValuePairs.add(new BasicNameValuePair("CubicCapacity", data.cubicCapacity));
			nameValuePairs.add(new BasicNameValuePair("SeatCapacity", data.seatCapacity));
			nameValuePairs.add(new BasicNameValuePair("Stepney", data.stepney));
			nameValuePairs.add(new BasicNameValuePair("ToolKit", data.toolKit));
			nameValuePairs
					.add(new BasicNameValuePair("Extraaccessiories", data.extraAccessories));
			nameValuePairs.add(new BasicNameValuePair("RCBookStatus", data.rcBookStatus));
			nameValuePairs.add(new BasicNameValuePair("RCBookType", data.rcBookType));
			nameValuePairs
					.add(new BasicNameValuePair("InsuranceStatus", data.insuranceStatus));
			nameValuePairs.add(new BasicNameValuePair("InsuranceType", data.insuranceType));
			nameValuePairs
					.add(new BasicNameValuePair("CustomerAssests", data.customerAssets));
			nameValuePairs.add(new BasicNameValuePair("InsuranceValidity",
					data.insuranceValidity));

			nameValuePairs.add(new BasicNameValuePair("HPA", data.hpa));

			nameValuePairs.add(new BasicNameValuePair("HPABank", data.hpaBank));
			nameValuePairs
					.add(new BasicNameValuePair("WarrantyStatus", data.warrantyStatus));

			nameValuePairs
					.add(new BasicNameValuePair("StructuralDamage", data.structuralDamage));
			nameValuePairs.add(new BasicNameValuePair("Repair", data.repair));
			nameValuePairs.add(new BasicNameValuePair("BodyLine", data.bodyLine));
			nameValuePairs.add(new BasicNameValuePair("Replacement", data.replacement));
			nameValuePairs.add(new BasicNameValuePair("Paint", data.paint));
			nameValuePairs.add(new BasicNameValuePair("Tyre", data.tyre));
			nameValuePairs.add(new BasicNameValuePair("Engine", data.engine));
			nameValuePairs.add(new BasicNameValuePair("AC", data.ac));
			nameValuePairs.add(new BasicNameValuePair("Battery", data.battery));
			nameValuePairs.add(new BasicNameValuePair("Accessaries", data.accessories));
			nameValuePairs.add(new BasicNameValuePair("Electricals", data.electricals));
			nameValuePairs.add(new BasicNameValuePair("Stering", data.steering));
			nameValuePairs.add(new BasicNameValuePair("Clutch", data.clutch));
			nameValuePairs.add(new BasicNameValuePair("Suspension", data.suspension));
			nameValuePairs.add(new BasicNameValuePair("Break", data.brake));
			nameValuePairs.add(new BasicNameValuePair("RefurbCost", data.refurbCost));

			nameValuePairs.add(new BasicNameValuePair("Address", data.address));
			nameValuePairs.add(new BasicNameValuePair("Logitude", data.longitude));
			nameValuePairs.add(new BasicNameValuePair("Latitude", data.latitude));

			nameValuePairs.add(new BasicNameValuePair("DateOfPreCustomer",
					data.dateOfPreCustomer));
			nameValuePairs.add(new BasicNameValuePair("DateOfPrePolice",
					data.dateOfPrePolice));
			nameValuePairs.add(new BasicNameValuePair("DateOfPostCustomer",
					data.dateOfPostCustomer));
			nameValuePairs.add(new BasicNameValuePair("DateOfPostPolice",
					data.dateOfPostPolice));

			// Encodes the pairs as an application/x-www-form-urlencoded body using the library's
			// default charset.
			postMethod.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			// Blocks this worker thread until a response arrives or one of the timeouts above
			// fires.
			HttpResponse response = httpClient.execute(postMethod);
			HttpEntity responseEntity = response.getEntity();
			// The HTTP status code is never examined, so a body sent with an error status is still
			// returned as the result.
			resultXml = EntityUtils.toString(responseEntity);
			// Reached only after the whole body was read; every catch below overwrites this with a
			// failure kind and leaves resultXml null.
			StatusFetcher.statusValue = "success";
		} catch (ConnectTimeoutException e) {
			// Catches run from specific to general. ConnectTimeoutException and
			// UnknownHostException are IOException subclasses and HttpHostConnectException is a
			// SocketException, so each must precede its supertype's catch or Java rejects it as
			// unreachable.
			e.printStackTrace();
			StatusFetcher.statusValue = "timedout";
		} catch (HttpHostConnectException e) {
			e.printStackTrace();
			// A refused connection to the host lands here rather than in the broader socket case
			// below.
			StatusFetcher.statusValue = "httphost";
		} catch (SocketException e) {
			e.printStackTrace();
			StatusFetcher.statusValue = "socket";
		} catch (UnknownHostException e) {
			e.printStackTrace();
			StatusFetcher.statusValue = "unknown";
		} catch (IOException e) {
			e.printStackTrace();
			StatusFetcher.statusValue = "io";
		} catch (ParseException e) {
			// This is HttpClient's runtime ParseException, raised while turning the entity into
			// text; it is not an IOException, so it needs its own catch.
			StatusFetcher.statusValue = "parse";
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
			// Any remaining runtime failure ends here, such as an empty params array or a null
			// data object.
			StatusFetcher.statusValue = "error";
		}
		// Null exactly when a catch ran; handleResult relies on this to choose the failure path.
		return resultXml;
	}

	protected void handleResult(String result) {

		// Dismissed before the outcome is delivered, so any follow-up UI from the owner is not
		// hidden behind it.
		if (progressDialog != null)
			progressDialog.dismiss();

		// Any non-null body, even an error page, goes to parseStatus. Only null reports false, and
		// the owner reads statusValue to learn why.
		if (result != null)
			form.parseStatus(result);
		else
			form.listener.onResult(false);
	}
}
