package com.Apps.inspection;

import android.content.DialogInterface;

class RemainingSteeringChoiceListener implements DialogInterface.OnClickListener {

	final AutoInspektRemainingDocumentAvailability v;
	private final String[] t;

	RemainingSteeringChoiceListener(
			AutoInspektRemainingDocumentAvailability autoInspektRemainingDocumentAvailability,
			String[] steeringOptions) {
		this.v=autoInspektRemainingDocumentAvailability;
		t=steeringOptions;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Shows the picked steering option; which must index into t, matching the listed items.
		v.steeringButton.setText(t[which]);
	}

}
