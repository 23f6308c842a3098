/*
 * Pairs a thumbnail URL with the ImageView it is loaded into, for one MyAccountAdapter row.
 */
package com.Apps.reports;

import android.widget.ImageView;

class MyAccountThumbnailRequest {
	final MyAccountAdapter adapter;
	public String url;
	public ImageView imageView;

	MyAccountThumbnailRequest(MyAccountAdapter myAccountAdapter){
		adapter = myAccountAdapter;
	}
}
