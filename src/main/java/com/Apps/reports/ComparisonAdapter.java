/*
 * Feeds a ListView with one comparison row per VehicleInfo, inflating compare_report_list_child on
 * first use and rebinding recycled rows through a ComparisonViewHolder kept in the view's tag.
 * getCount, getItem and getItemId read the caller's list directly, and the position itself serves
 * as the id. The list is typed raw, so every element must be a VehicleInfo or getView fails on the
 * cast.
 */
package com.Apps.reports;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Apps.n.VehicleInfo;
import com.Apps.inspection.R;

import java.util.List;

public class ComparisonAdapter extends BaseAdapter{
	
	public Activity activity;
	public List items;
	/**
	 * Holds the holder of the row bound last; getView overwrites it on every call.
	 */
	private ComparisonViewHolder holder = null;
	/**
	 * Static, so each new adapter replaces the inflater used by all instances.
	 */
	public static LayoutInflater inflater = null;
	private Context context;
	
	public ComparisonAdapter(Activity activity, Context context,final List items) {
		this.activity = activity;
		this.items = items;
		this.context = context;
		inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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

		if(view == null){
			holder = new ComparisonViewHolder(this);
			// Inflated with a null parent, so the root's layout parameters from the XML are not
			// applied here.
			view = inflater.inflate(R.layout.compare_report_list_child, null);
			
			holder.headingView = (TextView) view.findViewById(R.id.heading);
			holder.value1View = (TextView) view.findViewById(R.id.textValue1);
			holder.value2View = (TextView) view.findViewById(R.id.textValue2);
			holder.value3View = (TextView) view.findViewById(R.id.textValue3);
			holder.value4View = (TextView) view.findViewById(R.id.textValue4);
			holder.value5View = (TextView) view.findViewById(R.id.textValue5);
			holder.value6View = (TextView) view.findViewById(R.id.textValue6);
			view.setTag(holder);
		}else{
			holder = (ComparisonViewHolder) view.getTag();
		}
		// The heading gets the title, and the six value views get key, engine, tyre, battery,
		// condition and start condition, in that order.
		VehicleInfo info = (VehicleInfo) items.get(position);
		holder.headingView.setText(info.getTitle());
		holder.value1View.setText(info.getVehicleKey());
		holder.value2View.setText(info.getEngine());
		holder.value3View.setText(info.getTyre());
		holder.value4View.setText(info.getBattery());
		holder.value5View.setText(info.getCondition());
		holder.value6View.setText(info.getStartCondition());
			return view;
		}
}
