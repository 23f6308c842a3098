/*
 * Lists ProsCheckRecord entries in queue_child rows, caching the views in an ItemViewHolder stored
 * in each row's tag. Each bound row's layout gets a RoleClickListener holding that row's record.
 * clearItems empties the same list object that was passed to the constructor, then asks the
 * ListView to refresh.
 */
package com.Apps.reports;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Apps.n.ProsCheckRecord;
import com.Apps.inspection.R;

import java.util.List;

public class QueueAdapter extends BaseAdapter {

	Activity activity;
	private List items;
	public static LayoutInflater inflater = null;
	/**
	 * Holds the holder of the row bound last; getView overwrites it on each call.
	 */
	ItemViewHolder holder;
	Context context;

	@SuppressLint("InflateParams")
	public QueueAdapter(Activity activity,Context context,List items) {
		this.activity = activity;
		this.items = items;
		this.context = context;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Because items is the caller's list, the caller sees it emptied too; notifyDataSetChanged
	 * makes the ListView drop its rows.
	 */
	public void clearItems() {
		items.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			holder = new ItemViewHolder(this);
			view = inflater.inflate(R.layout.queue_child, null);
			
			// The views are found by id, and the code below fills them: heading gets the contract
			// line, textValue1 the registration number, textValue2 the make, textValue3 the model
			// and textValue4 the location.
			holder.contractNoText = (TextView) view.findViewById(R.id.heading);
			holder.locationText = (TextView) view.findViewById(R.id.textValue1);
			holder.regNoText = (TextView) view.findViewById(R.id.textValue2);
			holder.makeText = (TextView) view.findViewById(R.id.textValue3);
			holder.modelText = (TextView) view.findViewById(R.id.textValue4);
			holder.rowLayout = (RelativeLayout) view
					.findViewById(R.id.wholeLayout);
			view.setTag(holder);
		} else
			holder = (ItemViewHolder) view.getTag();
		if (items.size() > 0) {
			ProsCheckRecord record = (ProsCheckRecord) items.get(position);
			
			// A contract number "C1" shows as "Contract No: C1".
			holder.contractNoText.setText("Contract No: "+record.getContractNo());
			holder.regNoText.setText(record.getMake());
			holder.makeText.setText(record.getModel());
			holder.locationText.setText(record.getRegNo());
			holder.modelText.setText(record.getLocation());
			// A new listener is set on every bind, so a recycled row opens the record it now
			// shows.
			holder.rowLayout.setOnClickListener(new RoleClickListener(this,record));
		}
		return view;
	}
}
