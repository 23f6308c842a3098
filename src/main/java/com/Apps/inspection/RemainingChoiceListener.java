package com.Apps.inspection;

import android.content.DialogInterface;

class RemainingChoiceListener implements DialogInterface.OnClickListener{

	final AutoInspektRemainingDocumentAvailability v;
	private final String[] t;

	RemainingChoiceListener(AutoInspektRemainingDocumentAvailability autoInspektRemainingDocumentAvailability,
			String[] engineOptions) {

		this.v=autoInspektRemainingDocumentAvailability;
		t=engineOptions;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		// Shows the picked engine option; which must index into t, the list the dialog showed.
		v.engineButton .setText(t[which]);
	}
}
