/*
 * Builds the accessories button text from the ticked indexes when the dialog is confirmed. With
 * the list holding "2","0" and accessories {A,B,C}, the text is "C,A,", and the last comma is then
 * removed to give "C,A". If the list is empty, the text is left unchanged.
 */
package com.Apps.inspection;

import android.content.DialogInterface;

class SelectedItemsListener implements DialogInterface.OnClickListener{

	final AutoInspektRemainingDocumentAvailability page;
	private final String[] accessories;

	SelectedItemsListener(AutoInspektRemainingDocumentAvailability autoInspektRemainingDocumentAvailability,
			String[] accessories) {
		this.page=autoInspektRemainingDocumentAvailability;
		this.accessories=accessories;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (page.accessoriesItems.size() != 0) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < page.accessoriesItems.size(); i++) {
				String s = (String) page.accessoriesItems.get(i);
				int j = Integer.parseInt(s);
				String r = accessories[j];
				sb.append(r + ",");

			}

			// drop the trailing comma
			StringBuilder ss = new StringBuilder(sb.toString());
			// Removes only the final comma; a comma inside an accessory name stays.
			ss.replace(
					sb.toString().lastIndexOf(","),
					sb.toString().lastIndexOf(",") + 1, "");
			page.accessoriesButton.setText(ss.toString());

		}

	}

}
