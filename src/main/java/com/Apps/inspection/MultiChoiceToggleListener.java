package com.Apps.inspection;

import android.content.DialogInterface;

class MultiChoiceToggleListener implements DialogInterface.OnMultiChoiceClickListener{

	final AutoInspektRemainingDocumentAvailability v;
	MultiChoiceToggleListener(
			AutoInspektRemainingDocumentAvailability autoInspektRemainingDocumentAvailability) {
		this.v=autoInspektRemainingDocumentAvailability;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int item, boolean state) {
		// Toggles by presence and ignores state. Indices are stored as strings, so remove matches
		// by value, not by position.
		if (!v.accessoriesItems.contains(String.valueOf(item))) {
			v.accessoriesItems.add(String.valueOf(item));
		} else {
			v.accessoriesItems.remove(String.valueOf(item));
		}
	}

}
