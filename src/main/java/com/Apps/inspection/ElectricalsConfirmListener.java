package com.Apps.inspection;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.Apps.util.AppUtils;

class ElectricalsConfirmListener implements DialogInterface.OnClickListener {

	final AutoInspektRemainingDocumentAvailability v;
	private final AlertDialog.Builder builder;
	private final String[] t;

	ElectricalsConfirmListener(AutoInspektRemainingDocumentAvailability autoInspektRemainingDocumentAvailability,AlertDialog.Builder builder
			,String[] typeAvailability) {
		this.v=autoInspektRemainingDocumentAvailability;
		this.builder=builder;
		t=typeAvailability;
	}

	@Override
	public void onClick(DialogInterface dialog, int what) {
		String headState=AppUtils.getPreference(v,"0");
		String taliState=AppUtils.getPreference(v,"1");
		String indicatorState=AppUtils.getPreference(v,"2");
		String dashState=AppUtils.getPreference(v,"3");
		String switchState=AppUtils.getPreference(v,"4");

		// Keys 0 to 4 must all hold a choice. Otherwise the button is cleared and the builder's
		// dialog is shown again with a prompt.
		if(headState.length()==0||taliState.length()==0||indicatorState.length()==0||dashState.length()==0||switchState.length()==0){
			v.electricalsButton .setText("");
			builder.show();
			Toast.makeText(v, "Please Select All Field", Toast.LENGTH_LONG).show();
		}
		else
		{
			// Overwrites remarks. Stored 1,0,0,0,0 with t {OK,BAD} give "HEADLAMP -BAD,TAIL LAMP
			// -OK," and so on through SWITCHES.
			v.remarks="HEADLAMP -"+t[Integer.parseInt(headState)]+
					",TAIL LAMP -"+t[Integer.parseInt(taliState)]+
					",INDICATOR ASSEMBLY -"+t[Integer.parseInt(indicatorState)]+
					",DASH BOARD -"+t[Integer.parseInt(dashState)]+
					",SWITCHES -"+t[Integer.parseInt(switchState)];
			v.electricalsButton .setText("Electricals Updated");
		}
	}

}
