/*
 * Runs one contract lookup for a ContractLoader. onPreExecute shows a progress dialog on the
 * loader's activity, and lookupContract posts the form on a worker thread. handleResult then
 * dismisses the dialog and either hands the body to parseContracts or reports null to the loader's
 * listener. The static ContractLoader.status is shared by every lookup, so a later lookup
 * overwrites it.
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

/**
 * Posts the login id, contract number and request source off the UI thread, then hands the reply
 * body to the controller. Failures are not thrown; they are reported through
 * ContractLoader.status.
 */
class ContractLookupTask extends AsyncTask {
  /**
   * Supplies the activity, the parser and the listener; it is fixed at construction.
   */
  final ContractLoader controller;
  /**
   * Set in onPreExecute and dismissed in handleResult.
   */
  private ProgressDialog dialog;
  
  ContractLookupTask( final ContractLoader controller ) {
      this.dialog = null;
      this.controller = controller;
  }
  
  @Override
  protected void onPreExecute() {
      this.dialog = ProgressDialog.show(this.controller.activity, "", "Please wait...");
      // Back may close the dialog, but a touch outside may not. Key presses also go to a
      // BackKeyListener built around this task.
      this.dialog.setCancelable(true);
      this.dialog.setCanceledOnTouchOutside(false);
      this.dialog.setOnKeyListener(new BackKeyListener(this));
      this.dialog.show();
  }
  
  @Override
  protected Object doInBackground( Object... params ) {
      // The arguments must be at least three Strings: index 0 is loginid, 1 is contno and 2 is
      // reqfrom. execute(...) passes them as an Object[], so they are copied into a String[].
      return this.lookupContract(java.util.Arrays.copyOf(params, params.length, String[].class));
  }
  
  @Override
  protected void onPostExecute( final Object o ) {
      // doInBackground returns only lookupContract's String or null, so this cast always succeeds.
      this.handleResult((String)o);
  }
  
  /**
   * Returns the reply body, or null after any failure, with ContractLoader.status naming the kind.
   * Fewer than three strings throw inside the try and end as "error".
   */
  protected String lookupContract(final String... array ) {
      String result = null;
      // The catches run from narrow to broad, since HttpHostConnectException is a SocketException
      // and the timeout, socket and unknown-host exceptions are all IOExceptions. ParseException
      // is unchecked, and Exception takes everything else.
      try {
          final BasicHttpParams basicHttpParams = new BasicHttpParams();
          // A connect may wait up to 30 s, and each socket read up to 50 s, before a status is
          // set.
          HttpConnectionParams.setConnectionTimeout(basicHttpParams, 30000);
          HttpConnectionParams.setSoTimeout(basicHttpParams, 50000);
          HttpConnectionParams.setTcpNoDelay(basicHttpParams, true);
          
          final HttpClient httpClient = new DefaultHttpClient(basicHttpParams);
          // Each lookup builds its own client and posts to AppUtils.contractUrl2.
          final HttpPost httpPost = new HttpPost(AppUtils.contractUrl2);
          final List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
          
          list.add(new BasicNameValuePair("loginid", array[0]));
          list.add(new BasicNameValuePair("contno", array[1]));
          list.add(new BasicNameValuePair("reqfrom", array[2]));
          httpPost.setEntity(new UrlEncodedFormEntity(list));
          // Executing and reading the whole body both happen here, so a failure in either skips
          // the success line below.
          result = EntityUtils.toString(httpClient.execute(httpPost).getEntity());
          // This is reached only after the whole body is read, so "success" means a body string
          // came back, whatever the HTTP status code.
          ContractLoader.status = "success";
      } catch (ConnectTimeoutException ex) {
           ex.printStackTrace();
           ContractLoader.status = "timedout";
       } catch (HttpHostConnectException ex2) {
           ex2.printStackTrace();
           ContractLoader.status = "httphost";
       } catch (SocketException ex3) {
           ex3.printStackTrace();
           ContractLoader.status = "socket";
       } catch (UnknownHostException ex4) {
           ex4.printStackTrace();
           ContractLoader.status = "unknown";
       } catch (IOException ex5) {
           ex5.printStackTrace();
           ContractLoader.status = "io";
       } catch (ParseException ex6) {
           ContractLoader.status = "parse";
           ex6.printStackTrace();
       } catch (Exception ex7) {
           ex7.printStackTrace();
           ContractLoader.status = "error";
       }
      
      // This is null whenever any catch ran, because result is assigned only once the body has
      // been read.
      return result;
  }
  
  protected void handleResult( String response ) {
      // The dialog is dismissed before dispatching, so the controller's callbacks run with it off
      // screen.
      if ( this.dialog != null) {
          this.dialog.dismiss();
      }
      
      if (response != null) {
          // The body is handed over as is; all interpretation, including of any server error text,
          // is left to parseContracts.
          this.controller.parseContracts(response);
      }
      else {
          // A null result covers every failure kind; the listener reads ContractLoader.status to
          // learn which one.
          this.controller.listener.onContractsLoaded(null);
      }
  }
}
