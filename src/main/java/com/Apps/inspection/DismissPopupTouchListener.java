/*
 * Closes the page's error dialog on any touch of the view it is attached to.
 */
package com.Apps.inspection;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

//DismissPopUp
class DismissPopupTouchListener implements View.OnTouchListener {
    
	final ViewComparisionReportDetails page;

	DismissPopupTouchListener(
			ViewComparisionReportDetails viewComparisionReportDetails) {
		this.page=viewComparisionReportDetails;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		this.page.errorDialog.dismiss();
		// Returning false leaves the touch unconsumed, so the view's other handlers still get it.
		return false;
	}

}
