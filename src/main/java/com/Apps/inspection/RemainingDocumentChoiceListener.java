package com.Apps.inspection;

import android.content.DialogInterface;

class RemainingDocumentChoiceListener implements DialogInterface.OnClickListener{


	final AutoInspektRemainingDocumentAvailability v;
	private final String[] t;

	RemainingDocumentChoiceListener(AutoInspektRemainingDocumentAvailability autoInspektRemainingDocumentAvailability,
			String[] documents) {
		this.v=autoInspektRemainingDocumentAvailability;
		t=documents;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Shows the picked document; which indexes t, so t must equal the listed items.
		v.acButton.setText(t[which]);
	}

}
