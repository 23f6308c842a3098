/*
 * Dialog button handler that opens the home page with a fade transition; it neither dismisses the
 * dialog nor finishes the master page.
 */
package com.Apps.inspection;

import android.content.DialogInterface;
import android.content.Intent;

class MasterBackHomeListener implements DialogInterface.OnClickListener {
	final MasterPage page;

	MasterBackHomeListener(MasterPage page) {
		this.page = page;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent i = new Intent(this.page, HomePage.class);
		this.page.startActivity(i);
		this.page.overridePendingTransition(R.anim.abc_fade_in,
				R.anim.abc_fade_out);
	}
}
