/*
 * Binds ReportItem records to myaccount_child rows for the account screen. getView fills a
 * MyAccountViewHolder with title, year, kilometres, owner, location, date and prospect number, a
 * label for the report type and a thumbnail loaded through ImageLoader. Each row's button gets a
 * MyAccountClickListener carrying the row position, and that listener calls back into the
 * MyAccount activity, so the adapter must be built with that activity. Recycled rows reuse the
 * holder stored in the view tag.
 */
package com.Apps.reports;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.Apps.imaging.ImageLoader;
import com.Apps.common.DebugLog;
import com.Apps.inspection.R;

import java.util.ArrayList;

public class MyAccountAdapter extends BaseAdapter implements View.OnClickListener{

	Activity activity;
	private ArrayList items;
	private static LayoutInflater inflater = null;
	public ImageLoader imageLoader;
	public Resources resources;
	/**
	 * Last item bound by getView; click listeners capture the position instead, so later bindings
	 * do not change what a button opens.
	 */
	com.Apps.model.ReportItem selectedItem = null;
	int position = 0;

	public MyAccountAdapter(Activity activity, ArrayList items,
			Resources resources) {
		this.activity = activity;
		this.items = items;
		this.resources = resources;
		inflater = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		imageLoader = new ImageLoader(this.activity.getApplicationContext());
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Always null here, so items are reached by position; MyAccountClickListener hands that
		// position to the activity.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyAccountViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.myaccount_child, null);
			holder = new MyAccountViewHolder();
			holder.titleView = (TextView) convertView.findViewById(R.id.text1);
			holder.yearView = (TextView) convertView.findViewById(R.id.myaccountvehyear);
			holder.kmView = (TextView) convertView.findViewById(R.id.myaccountvehkmvalue);
			holder.ownerView = (TextView) convertView.findViewById(R.id.myaccountvehownervalue);
			holder.locationView = (TextView) convertView.findViewById(R.id.myaccountvehlocationvalue);
			holder.imageView = (ImageView) convertView.findViewById(R.id.myaccountcarimage);
			holder.detailsButton = (Button) convertView.findViewById(R.id.myaccountviewdetails);
			holder.reportDateView = (TextView) convertView.findViewById(R.id.reportDateValue);
			holder.prospectNoView = (TextView)convertView.findViewById(R.id.prospectNoValue);		
			convertView.setTag(holder);
		} else
			holder = (MyAccountViewHolder) convertView.getTag();

		// Guards the get and cast below; with an empty list the row is returned unbound.
		if (items.size() > 0) {
			selectedItem = (com.Apps.model.ReportItem) items.get(position);

			// A failure in any setter ends binding for this row at that point; it is logged and
			// the row is still returned.
			try {
				// Make, model and variant are joined with hyphens, so "A", "B" and "C" give
				// "A-B-C"; a null part shows as "null".
				holder.titleView.setText(selectedItem.make + "-"+ selectedItem.model + "-" + selectedItem.variant);
				holder.yearView.setText(selectedItem.year);
				holder.kmView.setText(selectedItem.kilometers);
				holder.ownerView.setText(selectedItem.owner);
				holder.locationView.setText(selectedItem.location);
				// A new listener is set on every bind, so a recycled button opens the position it
				// now shows.
				holder.detailsButton.setOnClickListener(new MyAccountClickListener(this, position));
				holder.reportDateView.setText(selectedItem.reportDate);
				holder.prospectNoView.setText(selectedItem.prospectNo);
				// Null, empty, "NA" or unknown types keep the layout's label, also on a recycled
				// row. Matching ignores case, so "ai" and "AI" both reach the Autoinspekt branch.
				holder.detailsButton.setText("View Report");
				// The checks are separate ifs, but each compares against a different code, so at
				// most one label replaces the default.
				if (!(selectedItem.reportType == null) && !(selectedItem.reportType.length() == 0) && !selectedItem.reportType.equalsIgnoreCase("NA")) {

					if (selectedItem.reportType.equalsIgnoreCase("RA")) {
						holder.detailsButton.setText("Repo Entry Report");
					}
					if (selectedItem.reportType.equalsIgnoreCase("VE")) {
						holder.detailsButton.setText("Vehicle Entry Report");
					}
					if (selectedItem.reportType.equalsIgnoreCase("VD")) {
						holder.detailsButton.setText("Vehicle Delivery Report");
					}
					if (selectedItem.reportType.equalsIgnoreCase("Ai")) {
						holder.detailsButton.setText("Autoinspekt Report");
					}
				}

				// An image failure is caught here, so the text fields already set stay visible.
				try {
					// load the thumbnail variant of the vehicle image
					MyAccountThumbnailRequest tr = new MyAccountThumbnailRequest( this);
					tr.imageView = holder.imageView;
					// Same thumbnail rule as the report list: the "main" folder becomes "thumb",
					// then the URL is encoded keeping the listed characters.
					tr.url = (selectedItem.imageUrl).replace("/main/", "/thumb/");
					String url = Uri.encode(tr.url,	"@#&=*+-_.,:!?()/~'%");
					imageLoader.displayImage(url, tr.imageView);
				} catch (Exception ex) {
					ex.printStackTrace();
					DebugLog.error("Vehicle Entry My Account1 "+ ex.getMessage().toString());
				}
			} catch (Exception ex) {
				DebugLog.error("Vehicle Entry My Account2 "	+ ex.getMessage().toString());
			}
		}
		return convertView;
	}

	@Override
	public void onClick(View v) {
	}
}
