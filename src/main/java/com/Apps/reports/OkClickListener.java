/*
 * Turns the checked options into a comma-separated code list and opens
 * ViewComparisionReportDetails with that list and the vehicle's yms_id, or shows a toast when
 * nothing is checked. Positions 0 to 3 map to ra, ve, ai and vd, matching the option order built
 * in VehicleReportAdapter.showOptionsDialog.
 */
package com.Apps.reports;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.Apps.messages.Messages;
import com.Apps.common.ToastHelper;
import com.Apps.inspection.ViewComparisionReportDetails;

class OkClickListener implements View.OnClickListener {
	final OptionsAdapter adapter;

	OkClickListener(final OptionsAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// map each selected option position to its report code
		for (int i = 0; i < adapter.selectedPositions.size(); i++) {
			// Codes follow the order the boxes were checked: checking position 2 and then 0 gives
			// "ai,ra," before the trailing comma is removed. Positions outside 0 to 3 add nothing.
			if (adapter.selectedPositions.get(i).equals(0)) {
				adapter.selectedCodes += "ra" + ",";
			} else if (adapter.selectedPositions.get(i).equals(1)) {
				adapter.selectedCodes += "ve" + ",";
			} else if (adapter.selectedPositions.get(i).equals(2)) {
				adapter.selectedCodes += "ai" + ",";
			} else if (adapter.selectedPositions.get(i).equals(3)) {
				adapter.selectedCodes += "vd" + ",";
			}
		}

		if (!adapter.selectedCodes.equals("")) {
			adapter.selectedCodes = adapter.selectedCodes.substring(0,adapter.selectedCodes.length() - 1);// remove the last ",".
			Intent detailIntent = new Intent(adapter.context,ViewComparisionReportDetails.class);
			Bundle extras = new Bundle();
			extras.putString("yms_id", adapter.ymsId);
			extras.putString("comparedata", adapter.selectedCodes);
			adapter.dialog.dismiss();
			detailIntent.putExtras(extras);
			adapter.context.startActivity(detailIntent);

		} else {
			ToastHelper.showToast(adapter.activity, adapter.context,Messages.selectItemsToCompare);
		}
	}
}
