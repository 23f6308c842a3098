/*
 * Shows ReportItem records in reportcomparisonview rows and starts the comparison flow. getView
 * binds text, a thumbnail from ImageLoader and a ReportButtonListener on the details button. A tap
 * calls showOptionsDialog, which builds a dialog listing four report kinds through an
 * OptionsAdapter. That adapter's footer buttons then open the comparison screen or dismiss the
 * dialog, so the position order of the four titles decides which code each option sends.
 */
package com.Apps.reports;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.Apps.imaging.ImageLoader;
import com.Apps.model.ReportItem;
import com.Apps.common.DebugLog;
import com.Apps.inspection.R;

import java.util.ArrayList;

public class VehicleReportAdapter extends BaseAdapter {
	private Activity activity;
	private ArrayList items;
	private static LayoutInflater inflater = null;
	public ImageLoader imageLoader;
	public Resources resources;
	int selectedCount = 0;
	private ReportViewHolder viewHolder = null;
	private String ymsId = "";
	ArrayList selectedItems = new ArrayList();
	private boolean busy = false;
	/**
	 * Replaced by each showOptionsDialog call; the OptionsAdapter keeps its own reference for
	 * dismissal.
	 */
	private Dialog dialog = null;
	private Context context;

	public VehicleReportAdapter(Activity reportlist, Context context,final ArrayList items,
			Resources res) {
		activity = reportlist;
		this.items = items;
		resources = res;
		this.context = context;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new ImageLoader(activity.getApplicationContext());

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
	public View getView(int position, View convertView, ViewGroup parent) {

		View vi = convertView;
		if (convertView == null) {
			vi = inflater.inflate(R.layout.reportcomparisonview, null);
			viewHolder = new ReportViewHolder();
			viewHolder.titleView = (TextView) vi.findViewById(R.id.title);
			viewHolder.yearView = (TextView) vi.findViewById(R.id.myaccountvehyear);
			viewHolder.kmView = (TextView) vi
					.findViewById(R.id.myaccountvehkmvalue);
			viewHolder.ownerView = (TextView) vi
					.findViewById(R.id.myaccountvehownervalue);
			viewHolder.locationView = (TextView) vi
					.findViewById(R.id.myaccountvehlocationvalue);
			viewHolder.imageView = (ImageView) vi
					.findViewById(R.id.myaccountcarimage);
			viewHolder.detailsButton = (Button) vi
					.findViewById(R.id.myaccountviewdetails);
			viewHolder.prospectNoView = (TextView) vi
					.findViewById(R.id.prospectNoValue);
			viewHolder.reportDateView = (TextView) vi
					.findViewById(R.id.reportDateValue);
			vi.setTag(viewHolder);
		} else
			viewHolder = (ReportViewHolder) vi.getTag();

		// An error while binding text skips the rest of this row; it is printed and the row is
		// still returned.
		try {
			ReportItem item = (ReportItem) items.get(position);
			viewHolder.titleView.setText(item.make + "-" + item.model + "-"
					+ item.variant);
			viewHolder.yearView.setText(item.year);
			viewHolder.kmView.setText(item.kilometers);
			viewHolder.ownerView.setText(item.owner);
			viewHolder.locationView.setText(item.location);
			viewHolder.reportDateView.setText(item.reportDate);
			viewHolder.prospectNoView.setText(item.prospectNo);
			viewHolder.detailsButton
					.setOnClickListener(new ReportButtonListener(this, item));

			// Image errors are caught separately, so the text already set stays.
			try {
				// load the thumbnail variant of the vehicle image
				ReportThumbnailRequest tr = new ReportThumbnailRequest( this);
				tr.imageView = viewHolder.imageView;
				// Only the "main" folder becomes "thumb", so "/main/car_main.jpg" becomes
				// "/thumb/car_main.jpg". The listed characters stay unencoded, so existing
				// escapes and URL delimiters survive while a space becomes %20.
				tr.url = (item.imageUrl).replace("/main/", "/thumb/");
				String url = Uri.encode(tr.url,"@#&=*+-_.,:!?()/~'%");
				imageLoader.displayImage(url, tr.imageView);
			} catch (Exception ex) {
				ex.printStackTrace();
				DebugLog.error("Vehicle Exist My Account1 "+ ex.getMessage().toString());
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return vi;
	}
	
	/**
	 * The parameter shadows the ymsId field; the value reaches OkClickListener only through the
	 * OptionsAdapter.
	 */
	final void showOptionsDialog(String ymsId) {
		
		ArrayList items = new ArrayList();
		// Order matters: OkClickListener maps positions 0 to 3 to ra, ve, ai and vd, so these
		// titles line up with those codes.
		items.add("Repo Entry");
		items.add("Vehicle Entry");
		items.add("AutoInspekt");
		items.add("Vehicle Exit");
		dialog = new Dialog(context);
		// The no-title feature has to be requested before setContentView, as the platform
		// requires.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		// With a transparent background and a translucent format, only the select_multi_option
		// layout's own drawing shows, without the default window background.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().setFormat(PixelFormat.TRANSLUCENT);
		dialog.setContentView(R.layout.select_multi_option);
		// Neither the back key nor an outside tap closes it, so the footer buttons are the way
		// out: cancel always dismisses it, and ok dismisses it once at least one option is
		// checked.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		ListView listView = (ListView) dialog.findViewById(R.id.listView1);
		// Built before setAdapter because its constructor adds the footer view, which older
		// Android releases accept only before an adapter is set.
		OptionsAdapter adapter = new OptionsAdapter(activity, context, items, listView, dialog, ymsId);
		listView.setAdapter(adapter);
		dialog.show();
	}
}
