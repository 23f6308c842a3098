/*
 * Fetches the variant list for a vehicle class, make and model in the background and hands it to
 * VariantManager. The request runs in doInBackground, and its outcome category is written to the
 * static VariantManager.lastStatus. onPostExecute then dismisses the progress dialog and passes
 * the body to parseVariants, or passes null to the listener. The body is rewritten here so that
 * parseVariants can restore it after parsing.
 */
package com.Apps.remote;

import android.app.ProgressDialog;
import android.os.AsyncTask;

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

class VariantFetchTask extends AsyncTask<String, String, String> {
	private ProgressDialog progressDialog = null;
    
	final VariantManager owner;
	
	VariantFetchTask (VariantManager owner) {
		this.owner = owner;
	}
	
	// params: key (unused), vehclass, make, model
	protected String sendRequest(String... params) {
		String link = null;
        
        try {
        	BasicHttpParams httpsParam = new BasicHttpParams();
    		// Allows 30000 ms to connect and 50000 ms per read. A read timeout is an IOException
    		// and ends up as "io".
    		HttpConnectionParams.setConnectionTimeout(httpsParam, 30000);
    		HttpConnectionParams.setSoTimeout(httpsParam, 50000);
    		HttpConnectionParams.setTcpNoDelay(httpsParam, true);
    		
    		HttpClient httpclient = new DefaultHttpClient(httpsParam);
        	HttpPost httppost = new HttpPost(AppUtils.getVariantUrl);
        	
        	List<BasicNameValuePair> nvps = new ArrayList<BasicNameValuePair>();
        	// params[0] is skipped because only indexes 1 to 3 are sent. Callers still have to
        	// pass four values, since fewer throws an index exception that is reported as "error".
        	nvps.add(new BasicNameValuePair("vehclass", params[1]));
        	nvps.add(new BasicNameValuePair("make", params[2]));
        	nvps.add(new BasicNameValuePair("model", params[3]));
        	httppost.setEntity(new UrlEncodedFormEntity(nvps));
        	
        	HttpResponse httpresponse = httpclient.execute(httppost);
            HttpEntity entity = httpresponse.getEntity();
            
            link = EntityUtils.toString(entity);
            // After the body is read it is rewritten below. For example, a reply holding "A & B"
            // becomes "A $ B", and parseVariants turns every '$' back into '&', including any '$'
            // the server itself sent.
            httpclient.getConnectionManager().shutdown();
            
            // '&' would break XML parsing; restored in parseVariants
            link = link.replace("&", "$");
            
            
            VariantManager.lastStatus = "success";
		}  catch (ConnectTimeoutException e) {
			// These catches must come before the SocketException and IOException clauses whose
			// types they extend. Each one sets its own lastStatus and returns null.
			e.printStackTrace();
			VariantManager.lastStatus = "timedout";
			link = null;
		} catch (HttpHostConnectException e) {
			e.printStackTrace();
			VariantManager.lastStatus = "httphost";
			link = null;
		} catch (SocketException e) {
			e.printStackTrace();
			VariantManager.lastStatus = "socket";
			link = null;
		} catch (UnknownHostException e) {
			e.printStackTrace();
			VariantManager.lastStatus = "unknown";
			link = null;
		} catch (IOException ioe) {
			ioe.printStackTrace();
			VariantManager.lastStatus = "io";
			link = null;
		} catch (ParseException pe) {
			VariantManager.lastStatus = "parse";
			pe.printStackTrace();
			link = null;
		} catch (Exception e) {
        	e.printStackTrace();
        	VariantManager.lastStatus = "error";
        	link = null;
        }
        
        return link;
	}
	
	protected void handleResponse(String result) {
		// Null-checked because the dialog is created only in onPreExecute.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		if (result != null) {
			// A failed request reaches the listener as null here, and a failed parse does the same
			// inside parseVariants.
			owner.parseVariants(result);
		} else {
			owner.listener.onVariantsLoaded(null);
		}
	}
    
    @Override
    protected String doInBackground(String... params) {
        return sendRequest(params);
    }

    @Override
    protected void onPostExecute(String result) {
        handleResponse(result);
    }
    
    @Override
	protected void onPreExecute() {
			progressDialog = ProgressDialog.show(owner.activity, "", "Please wait...");
			// Pressing back closes the dialog but leaves the task running, so handleResponse still
			// fires.
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();
	}
}
