/*
 * Tracks ticked accessory rows as string indexes in the page's accessoriesItems list. Each click
 * toggles that index in or out of the list. The checked flag is ignored, so the list relies on
 * clicks alternating.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class MultiChoiceToggleListener implements DialogInterface.OnMultiChoiceClickListener{

	final AutoInspektRemainingDocumentAvailability page;
	MultiChoiceToggleListener(
			AutoInspektRemainingDocumentAvailability autoInspektRemainingDocumentAvailability) {
		this.page=autoInspektRemainingDocumentAvailability;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int item, boolean state) {
		if (!page.accessoriesItems.contains(String.valueOf(item))) {
			// Indexes are added in click order, and that order later sets the order of the summary
			// text.
			page.accessoriesItems.add(String.valueOf(item));
		} else {
			page.accessoriesItems.remove(String.valueOf(item));
		}
	}

}
