/*
 * Caches the views of one myaccount_child row so a recycled row is rebound without repeated
 * lookups; MyAccountAdapter fills it once per inflated row and keeps it in the view's tag.
 */
package com.Apps.reports;

import android.app.Activity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class MyAccountViewHolder extends Activity {

	public TextView titleView;
	public TextView yearView;
	public TextView kmView;
	public TextView ownerView;
	public TextView locationView;	
	public ImageView imageView;
	public Button detailsButton;
	public TextView reportDateView;
	public TextView prospectNoView;
}
