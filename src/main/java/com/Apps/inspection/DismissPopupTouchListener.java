package com.Apps.inspection;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

//DismissPopUp
class DismissPopupTouchListener implements View.OnTouchListener {
    
	final ViewComparisionReportDetails v;

	DismissPopupTouchListener(
			ViewComparisionReportDetails viewComparisionReportDetails) {
		this.v=viewComparisionReportDetails;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent m) {
		this.v.errorDialog.dismiss();
		// Returning false leaves the touch unconsumed, so the view's other handlers still receive
		// it.
		return false;
	}

}
