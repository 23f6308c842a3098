/*
 * Keeps the OptionsAdapter's selected positions in step with one row's checkbox, adding the row
 * position when it is checked and removing it when it is unchecked.
 */
package com.Apps.reports;

import android.widget.CompoundButton;

class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
	final OptionsAdapter adapter;
	private final int position;

	CheckChangeListener(final OptionsAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		// Boxing the position makes remove drop the matching value rather than the element at that
		// index.
		if (isChecked)
			adapter.selectedPositions.add(position);
		else
			adapter.selectedPositions.remove(Integer.valueOf(position));
	}
}
