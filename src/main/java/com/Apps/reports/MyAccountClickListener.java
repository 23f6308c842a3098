/*
 * Opens one report from the account list by handing the row position to MyAccount.openReport; the
 * adapter's activity must be a MyAccount or the cast fails.
 */
package com.Apps.reports;

import android.view.View;

import com.Apps.inspection.MyAccount;

class MyAccountClickListener implements View.OnClickListener {
		final MyAccountAdapter adapter;
		int position;		

		MyAccountClickListener(MyAccountAdapter myAccountAdapter, int position) {
			this.adapter = myAccountAdapter;
			this.position = position;
		}
		@Override
		public void onClick(View v) {
			((MyAccount)adapter.activity).openReport(position);
		}
}
