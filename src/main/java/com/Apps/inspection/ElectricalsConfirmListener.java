/*
 * Checks the electricals sub-answers when the dialog is confirmed. Preference keys "0" to "4" hold
 * the index of the state picked for each part. An empty string marks a part that was unticked. If
 * any part is empty, the button is cleared, the dialog is shown again and a toast asks for all
 * fields.
 */
package com.Apps.inspection;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.Apps.util.AppUtils;

class ElectricalsConfirmListener implements DialogInterface.OnClickListener {

	final AutoInspektRemainingDocumentAvailability page;
	private final AlertDialog.Builder builder;
	private final String[] items;

	ElectricalsConfirmListener(AutoInspektRemainingDocumentAvailability autoInspektRemainingDocumentAvailability,AlertDialog.Builder builder
			,String[] typeAvailability) {
		this.page=autoInspektRemainingDocumentAvailability;
		this.builder=builder;
		items=typeAvailability;
	}

	@Override
	public void onClick(DialogInterface dialog, int what) {
		String headState=AppUtils.getPreference(page,"0");
		String taliState=AppUtils.getPreference(page,"1");
		String indicatorState=AppUtils.getPreference(page,"2");
		String dashState=AppUtils.getPreference(page,"3");
		String switchState=AppUtils.getPreference(page,"4");

		// Any single empty key blocks the summary, so all five parts must be answered.
		if(headState.length()==0||taliState.length()==0||indicatorState.length()==0||dashState.length()==0||switchState.length()==0){
			page.electricalsButton .setText("");
			builder.show();
			Toast.makeText(page, "Please Select All Field", Toast.LENGTH_LONG).show();
		}
		else
		{
			// Overwrites remarks. Stored 1,0,0,0,0 with items {OK,BAD} give "HEADLAMP -BAD,TAIL LAMP
			// -OK," and so on through SWITCHES.
			page.remarks="HEADLAMP -"+items[Integer.parseInt(headState)]+
					",TAIL LAMP -"+items[Integer.parseInt(taliState)]+
					",INDICATOR ASSEMBLY -"+items[Integer.parseInt(indicatorState)]+
					",DASH BOARD -"+items[Integer.parseInt(dashState)]+
					",SWITCHES -"+items[Integer.parseInt(switchState)];
			// Written only after the remarks string has been built.
			page.electricalsButton .setText("Electricals Updated");
		}
	}

}
