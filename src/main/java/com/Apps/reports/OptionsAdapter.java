/*
 * Backs the multi-select list inside the compare dialog: each row shows one option title with a
 * checkbox whose CheckChangeListener records the row position in selectedPositions. The
 * constructor adds a footer whose ok and cancel buttons use OkClickListener and
 * CancelClickListener, and both read this adapter's dialog, context, ymsId and selection. The
 * footer is added here, before showOptionsDialog calls setAdapter, which older Android releases
 * require.
 */
package com.Apps.reports;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Apps.inspection.R;

import java.util.ArrayList;

public class OptionsAdapter extends BaseAdapter{
	
	public Activity activity;
	public ArrayList items;
	OptionViewHolder holder;
	private static LayoutInflater inflater = null;
	/**
	 * Boxed row positions of the checked options, in the order they were checked;
	 * CheckChangeListener writes them and OkClickListener reads them.
	 */
	public ArrayList selectedPositions;
	boolean allSelected = false;
	/**
	 * Filled by OkClickListener as a comma-separated list of report codes.
	 */
	String selectedCodes = "";
	Context context;
	Dialog dialog;
	/**
	 * Field initializers run before the constructor body, so both listeners exist when the footer
	 * buttons are wired.
	 */
	View.OnClickListener okListener = new OkClickListener(this);
	View.OnClickListener cancelListener = new CancelClickListener(this);
	String ymsId;
	ListView listView;
	
	@SuppressLint("InflateParams") 
	public OptionsAdapter(Activity activity, Context context,ArrayList items, ListView listView,Dialog dialog, String ymsId) {
		this.activity = activity;
		this.items = items;
		this.context = context;
		this.dialog = dialog;
		this.listView = listView;
		this.ymsId = ymsId;
		inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// This local shadows the static field and is used only for the footer; both come from the
		// same activity.
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View footer = inflater.inflate(R.layout.list_footer, null, false);
		// Go by the ids: the ok view gets okListener and the cancel view gets cancelListener.
		Button cancelButton = (Button) footer.findViewById(R.id.cancel);
		Button okButton = (Button) footer.findViewById(R.id.ok);
		okButton.setOnClickListener(okListener);
		cancelButton.setOnClickListener(cancelListener);
		listView.addFooterView(footer);
		
		selectedPositions = new ArrayList();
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
	public View getView(final int position, View view, ViewGroup parent) {

		if(view == null){
			holder = new OptionViewHolder(this);
			view = inflater.inflate(R.layout.multi_list, null);
			holder.titleView = (TextView) view.findViewById(R.id.textView);
			holder.checkBox = (CheckBox) view.findViewById(R.id.checkBox);
			holder.rowLayout = (RelativeLayout) view.findViewById(R.id.relative);
			view.setTag(holder);
		}else{
			holder = (OptionViewHolder) view.getTag();
		}
		
		// Each item must be a CharSequence, such as the String titles built in showOptionsDialog.
		holder.titleView.setText((CharSequence) items.get(position));
		
		
		// The listener is replaced on every bind, so a recycled checkbox reports the position it
		// now shows.
		holder.checkBox.setOnCheckedChangeListener(new CheckChangeListener(this, position));
		return view;
	}
}
