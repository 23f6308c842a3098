/*
 * Caches the title, checkbox and row layout of one multi_list row, so OptionsAdapter can rebind a
 * recycled row without new lookups.
 */
package com.Apps.reports;

import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class OptionViewHolder {
	
	final OptionsAdapter adapter;
	
	public TextView titleView;
	public CheckBox checkBox;
	public RelativeLayout rowLayout;
	
	public OptionViewHolder(OptionsAdapter optionsAdapter) {
		this.adapter = optionsAdapter;
	}
}
