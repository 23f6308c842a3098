/*
 * Downloads an image from a URL on a background thread, decodes it into a Bitmap, and sets it on
 * the UI thread only if the view still wants that URL. displayImage must be called on the UI
 * thread, because it touches the view and starts an AsyncTask. The view's tag is the only state
 * the caller and the task share.
 */
package com.Apps.imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads report thumbnails into list rows in the background.
 */
public class ImageLoader {

	final Context context;

	public ImageLoader(Context context) {
		this.context = context;
	}

	/**
	 * Clears the view and loads the image. The view is tagged with the url, so a recycled row only
	 * takes the image it asked for last.
	 */
	public void displayImage(String url, ImageView imageView) {
		imageView.setTag(url);
		// Clearing first keeps a recycled row from showing the previous row's picture while the
		// new one loads.
		imageView.setImageDrawable(null);
		new LoadTask(url, imageView).execute();
	}

	/**
	 * Each task keeps its own url, which onPostExecute checks against the view's current tag.
	 */
	static class LoadTask extends AsyncTask<Void, Void, Bitmap> {
		final String url;
		final ImageView imageView;

		LoadTask(String url, ImageView imageView) {
			this.url = url;
			this.imageView = imageView;
		}

		@Override
		protected Bitmap doInBackground(Void... params) {
			try {
				InputStream in = new URL(url).openStream();
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				in.close();
				return bitmap;
			} catch (Exception e) {
				// A missing or unreadable thumbnail leaves the view empty.
				e.printStackTrace();
				return null;
			}
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			if (bitmap == null) {
				return;
			}
			// Example: a row tagged a.png is reused for b.png before a.png arrives, so the late
			// a.png task sees tag b.png and drops its bitmap.
			if (url.equals(imageView.getTag())) {
				imageView.setImageBitmap(bitmap);
			}
		}
	}
}
