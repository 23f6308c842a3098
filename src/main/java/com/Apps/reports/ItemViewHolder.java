/*
 * Holds the text views and row layout of one visible queue row, with a reference to the
 * QueueAdapter that created it.
 */
package com.Apps.reports;

import android.widget.RelativeLayout;
import android.widget.TextView;

/** Representation of a visible row in the list. */
public class ItemViewHolder
{
	final QueueAdapter parentAdapter;
	public TextView contractNoText;
	public TextView makeText;
	public TextView modelText;
	public TextView regNoText;
	public RelativeLayout rowLayout;
	public TextView locationText;

	public ItemViewHolder(QueueAdapter parentAdapter) 
	{
		this.parentAdapter = parentAdapter;
	}
}
