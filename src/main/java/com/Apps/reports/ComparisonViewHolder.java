/*
 * Caches the heading and six value views of one comparison row, so ComparisonAdapter can rebind a
 * recycled row without repeated lookups.
 */
package com.Apps.reports;

import android.widget.TextView;

public class ComparisonViewHolder {
	final ComparisonAdapter adapter;
	public TextView headingView;
	public TextView value1View;
	public TextView value2View;
	public TextView value3View;
	public TextView value4View;
	public TextView value5View;
	public TextView value6View;

	public ComparisonViewHolder(ComparisonAdapter comparisonAdapter) {
		adapter = comparisonAdapter;
	}
}
