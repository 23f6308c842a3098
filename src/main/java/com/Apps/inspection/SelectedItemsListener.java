package com.Apps.inspection;

import android.content.DialogInterface;

class SelectedItemsListener implements DialogInterface.OnClickListener{

	final AutoInspektRemainingDocumentAvailability v;
	private final String[] t;

	SelectedItemsListener(AutoInspektRemainingDocumentAvailability autoInspektRemainingDocumentAvailability,
			String[] accessories) {
		this.v=autoInspektRemainingDocumentAvailability;
		t=accessories;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// With nothing ticked, the button text is left as it was.
		if (v.accessoriesItems.size() != 0) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < v.accessoriesItems.size(); i++) {
				String s = (String) v.accessoriesItems.get(i);
				int j = Integer.parseInt(s);
				String r = t[j];
				sb.append(r + ",");

			}

			// drop the trailing comma
			StringBuilder ss = new StringBuilder(sb.toString());
			// Removes the last comma: ticks 0 then 2 over {A,B,C} give "A,C," and then "A,C".
			ss.replace(
					sb.toString().lastIndexOf(","),
					sb.toString().lastIndexOf(",") + 1, "");
			v.accessoriesButton.setText(ss.toString());

		}

	}

}
