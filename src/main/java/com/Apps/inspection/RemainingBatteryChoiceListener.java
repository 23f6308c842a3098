package com.Apps.inspection;

import android.content.DialogInterface;

class RemainingBatteryChoiceListener implements DialogInterface.OnClickListener{



	final AutoInspektRemainingDocumentAvailability v;
	private final String[] t;

	RemainingBatteryChoiceListener(AutoInspektRemainingDocumentAvailability autoInspektRemainingDocumentAvailability,
			String[] batteryOptions) {
		this.v=autoInspektRemainingDocumentAvailability;
		t=batteryOptions;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Shows the picked battery option; which must be a valid index into t.
		v.batteryButton .setText(t[which]);

	}

}
