/*
 * Closes the compare-options dialog when its cancel button is tapped, by dismissing the dialog
 * held by the owning OptionsAdapter.
 */
package com.Apps.reports;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final OptionsAdapter adapter;

	CancelClickListener(final OptionsAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.dialog.dismiss();
	}
}
