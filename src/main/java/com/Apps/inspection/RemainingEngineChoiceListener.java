package com.Apps.inspection;

import android.content.DialogInterface;

class RemainingEngineChoiceListener implements DialogInterface.OnClickListener{

	final AutoInspektRemainingDocumentAvailability v;
	private final String[] t;

	RemainingEngineChoiceListener(AutoInspektRemainingDocumentAvailability autoInspektRemainingDocumentAvailability,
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
