/*
 * Reads a contract number from the dialog's field. If the number is present and the network is up,
 * it starts a report search for the saved login id with role "RA". Blank input shows a toast and
 * returns to the home page, and no network shows an alert.
 */
package com.Apps.inspection;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import com.Apps.remote.ReportListLoader;
import com.Apps.util.AppUtils;

class MasterContractConfirmListener implements DialogInterface.OnClickListener {
	final MasterPage page;

	MasterContractConfirmListener(MasterPage page) {
		this.page = page;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// the contract number field is added to the dialog with id 1
		EditText newContractET = (EditText) ((Dialog) dialog)
				.findViewById(1);
		// Because of trim, input such as "  " counts as empty, and the trimmed text is what gets
		// searched.
		if (newContractET.getText().toString().trim().length() == 0) {
			Toast.makeText(this.page, "Enter Contract Number", Toast.LENGTH_SHORT).show();
			Intent i = new Intent(this.page, HomePage.class);
			this.page.startActivity(i);
			this.page.overridePendingTransition(R.anim.abc_fade_in,
					R.anim.abc_fade_out);
		} else if (AppUtils.isNetworkAvailable(this.page)) {
			// The loader gets the master page, so search results come back to that screen.
			ReportListLoader loader = new ReportListLoader(this.page);
			loader.searchReports(
					AppUtils.getPreference(this.page, "loginid"),
					newContractET.getText().toString().trim(), "RA");
		} else {
			AppUtils.showAlert(this.page, "Internet Status",
					AppUtils.noInternetMessage);
		}
	}
}
