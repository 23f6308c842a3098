/*
 * Runs a full-screen, landscape camera screen: onResume opens camera 0 and hands it to a
 * CameraPreview added over the layout's SurfaceView, and onPause stops and releases it, so the
 * camera field is set only between the two. The capture button and the shutter, raw and JPEG
 * callbacks are separate classes that each receive this activity. setImagePath stores each
 * captured image path per view key in static CameraPaths fields. scaleAndRotateImage shrinks a
 * saved image to fit 612 by 816, applies its EXIF rotation and overwrites it as JPEG. The keyguard
 * is disabled in onCreate and re-enabled in onDestroy.
 */
package com.Apps.inspection;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.SurfaceView;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.Apps.bugtracking.CrashHandler;
import com.Apps.camera.CameraPaths;
import com.Apps.manager.ManagerProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CamTestActivity extends Activity {

	/**
	 * Null before onResume, after onPause, and when opening fails; callers such as startPreview
	 * need it set.
	 */
	Camera camera;
	CameraPreview preview;
	Context context;
	Activity activity;
	public boolean capturing = false;
	Button captureButton;
	Intent videoIntent;
	// Disabled in onCreate while this screen is up, re-enabled in onDestroy.
	KeyguardManager.KeyguardLock mKeyguardLock;

	/**
	 * Shutter Callback
	 */
	Camera.ShutterCallback shutterCallback = new CamTestShutterCallback(this);

	/**
	 * Raw Picture Callback
	 */
	Camera.PictureCallback rawPictureCallback = new CamTestRawPictureCallback(this);

	/**
	 * Jpeg Picture Callback
	 */
	Camera.PictureCallback jpegPictureCallback = new CamTestJpegPictureCallback(this);

	/**
	 * Restarts the preview on the open camera and reattaches it to the preview view; only valid
	 * while camera is non-null, between onResume and onPause.
	 */
	final void startPreview() {
		camera.startPreview();
		preview.setCamera(camera);
	}

	/**
	 * Asks the media scanner to index the given file.
	 * 
	 * @param file
	 */
	void scanMediaFile(File file) {
		Intent mediaScanIntent = new Intent(
				Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		Uri contentUri = Uri.fromFile(file);
		mediaScanIntent.setData(contentUri);
		this.sendBroadcast(mediaScanIntent);
	}

	/**
	 * This method is used track the image path.
	 * 
	 * @param key
	 * @param imagePath
	 */
	final void setImagePath(String key, String imagePath) {
		// A null key, or one matching none of the names, changes nothing; each match overwrites
		// one static CameraPaths field, so a later capture for the same key replaces the earlier
		// path.
		if (key != null) {
			if (key.equals("front")) {
				CameraPaths.frontPath = imagePath;
			} else if (key.equals("rear")) {
				CameraPaths.rearPath = imagePath;
			} else if (key.equals("left")) {
				CameraPaths.leftPath = imagePath;
			} else if (key.equals("right")) {
				CameraPaths.rightPath = imagePath;
			} else if (key.equals("ifront")) {
				CameraPaths.interiorFrontPath = imagePath;
			} else if (key.equals("irear")) {
				CameraPaths.interiorRearPath = imagePath;
			} else if (key.equals("speed")) {
				CameraPaths.speedometerPath = imagePath;
			} else if (key.equals("engine")) {
				CameraPaths.enginePath = imagePath;
			} else if (key.equals("tyre1")) {
				CameraPaths.tyre1Path = imagePath;
			} else if (key.equals("tyre2")) {
				CameraPaths.tyre2Path = imagePath;
			} else if (key.equals("tyre3")) {
				CameraPaths.tyre3Path = imagePath;
			} else if (key.equals("tyre4")) {
				CameraPaths.tyre4Path = imagePath;
			}

			else if (key.equals("chassis")) {
				CameraPaths.chassisPath = imagePath;
			} else if (key.equals("chassis1")) {
				CameraPaths.chassisImpPath = imagePath;
			} else if (key.equals("video")) {
				CameraPaths.videoPath = imagePath;
			} else if (key.equals("novalue")) {
				System.out.println("no");
			}
		}

	}

	/**
	 * This method is used to get the camera Identity.
	 */
	final String getCameraIdentity(String value) {
		return ManagerProvider.getInstance().getPreferencesManager()
				.getString("iden_camera");
	}

	@SuppressWarnings("deprecation")
	private String getRealPathFromUri(String contentUri) {
		Uri path = Uri.parse(contentUri);
		Cursor cursor = getContentResolver().query(path, null, null, null, null);
		String uriPath;
		if (cursor == null) {
			uriPath = path.getPath();
		} else {
			cursor.moveToFirst();
			int idx = cursor
					.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
			uriPath = cursor.getString(idx);
			cursor.close();
		}
		return uriPath;
	}

	public int calculateInSampleSize(BitmapFactory.Options options, int maxWidth, int maxHeight)
	{
		// Starts at 1 (full size); if either side exceeds its limit, the smaller of the two
		// rounded ratios is used, which is the milder reduction.
		int inSampleSize = 1;

		final int height = options.outHeight;
		final int width = options.outWidth;

		if (height > maxHeight || width > maxWidth)
		{
			final int heightRatio  = Math.round((float) height / (float) maxHeight);
			final int widthRatio = Math.round((float) width / (float) maxWidth);

			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}

		// The loop then raises the factor until the decoded pixel count is at most twice the
		// target area. Example: 3264x2448 to 612x459 gives ratios round(5.33)=5 each; 7,990,272/25
		// = 319,611 is under the cap 612*459*2 = 561,816, so 5 is returned.
		final float totalPixels = width * height;
		final float totalReqPixelsCap = maxWidth * maxHeight * 2;

		while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap)
		{
			inSampleSize++;
		}

		return inSampleSize;
	}

	/**
	 * Takes a file path or content URI string and decodes a reduced copy of the image. It draws
	 * that copy scaled and centred onto a new bitmap of the fitted size, then rotates it by the
	 * EXIF orientation. The result is written back as JPEG quality 80 to the string as passed in,
	 * not the resolved path, and that string is returned unchanged.
	 */
	public   String scaleAndRotateImage(String url) {
		final String imageUrlString =  url;
		url = getRealPathFromUri(url);

		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first decode only reads the dimensions into options; no pixels are loaded.
		options.inJustDecodeBounds = true;
		Bitmap src = BitmapFactory.decodeFile(url, options);

		int srcHeight = options.outHeight;
		int srcWidth = options.outWidth;

		// The target box is 612 wide by 816 high, an aspect of 0.75.
		float maxHeight = 816.0f;
		float maxWidth = 612.0f;

		float imageAR = (float) srcWidth / srcHeight;
		float resolution = maxWidth / maxHeight;

		// fit the image into the maximum size while keeping its aspect ratio
		if (srcHeight > maxHeight || srcWidth > maxWidth) {
			// Example: a 3264x2448 source has aspect 1.33, above 0.75, so width becomes 612 and
			// height 2448*(612/3264) = 459. A source narrower than the target aspect is instead
			// pinned to height 816. Images already within both limits keep their size.
			if (imageAR < resolution) {
				srcHeight = (int) maxHeight;
				srcWidth = (int) (srcWidth * (maxHeight / options.outHeight));
			} else if (imageAR > resolution) {
				srcWidth = (int) maxWidth;
				srcHeight = (int) (srcHeight  * (maxWidth / options.outWidth)) ;
			} else {
				srcHeight = (int) maxHeight;
				srcWidth = (int) maxWidth;
			}
		}

		//setting inSampleSize value allows to load a scaled down version of the original image - inSampleSize=4 will resize image to 25% of original image
		options.inSampleSize = calculateInSampleSize(options, srcWidth, srcHeight);

		//inJustDecodeBounds set to false to load the actual bitmap
		options.inJustDecodeBounds = false;

		//this options allow android to claim the bitmap memory if it runs low on memory
		options.inPurgeable = true;
		options.inInputShareable = true;
		options.inTempStorage = new byte[16 * 1024];

		try
		{
			//load the bitmap from its path
			src = BitmapFactory.decodeFile(url, options);
		}
		catch (OutOfMemoryError exception)
		{
			exception.printStackTrace();
		}

		Bitmap newBitmap = null;
		try
		{
			newBitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
		}
		catch (OutOfMemoryError exception)
		{
			exception.printStackTrace();
		}

		// After the full decode, outWidth and outHeight hold the reduced bitmap's size, so these
		// ratios scale that bitmap to the fitted size about the target's centre.
		float ratioX = srcWidth / (float) options.outWidth;
		float ratioY = srcHeight / (float) options.outHeight;
		float middleX = srcWidth / 2.0f;
		float middleY = srcHeight / 2.0f;

		Matrix scaleMatrix = new Matrix();
		scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

		Canvas canvas = new Canvas(newBitmap);
		canvas.setMatrix(scaleMatrix);
		// Drawing at the centre minus half the source size puts the source centre on the target
		// centre, where the scale pivot lies, so the scaled image fills the new bitmap.
		canvas.drawBitmap(src, middleX - src.getWidth() / 2, middleY - src.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));

		//check the rotation of the image and display it properly
		ExifInterface exif;
		try  {
			exif = new ExifInterface(url);

			// Only 90, 180 and 270 degree rotations are applied; any other orientation, including
			// undefined, leaves an identity matrix, and createBitmap copies the bitmap unrotated.
			// A 90 or 270 degree turn swaps width and height.
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
			Log.d("EXIF", "Exif: " + orientation);
			Matrix matrix = new Matrix();
			if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
				matrix.postRotate(90);
				Log.d("EXIF", "Exif: " + orientation);
			}
			else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
				matrix.postRotate(180);
				Log.d("EXIF", "Exif: " + orientation);
			}
			else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
				matrix.postRotate(270);
				Log.d("EXIF", "Exif: " + orientation);
			}
			newBitmap = Bitmap.createBitmap(newBitmap, 0, 0, newBitmap.getWidth(),
					newBitmap.getHeight(), matrix, true); // rotating bitmap

		}
		catch (IOException e){
			e.printStackTrace();
		}
		FileOutputStream out;

		Log.e("URL", imageUrlString);
		try {
			// Writes to the caller's original string rather than the resolved path; an IOException
			// here or while reading EXIF is printed, and the method still returns the same string.
			out = new FileOutputStream(imageUrlString);
			newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
			out.flush();
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return imageUrlString;
	}


	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Installed first, so crashes during the rest of setup also reach CrashHandler.
		Thread.setDefaultUncaughtExceptionHandler(
				new CrashHandler(this));

		context = this;
		activity = this;

		// Hiding title bar of this activity
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		capturing = false;
		// The window features requested above must come before this call, or requestWindowFeature
		// throws.
		setContentView(R.layout.main);

		// Turn off keyguard
		KeyguardManager mKeyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
		// The lock object is kept in a field because onDestroy needs this same object to re-enable
		// the keyguard.
		mKeyguardLock = mKeyguardManager.newKeyguardLock("keyguard");
		mKeyguardLock.disableKeyguard();

		videoIntent = new Intent(this, VideoCapture.class);

		// Create our Preview view and set it as the content of our activity.
		preview = new CameraPreview(this,
				(SurfaceView) findViewById(R.id.surfaceView));
		// The preview wraps the layout's SurfaceView and is added to fill the FrameLayout;
		// keep-screen-on stops the display sleeping while it shows.
		preview.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT));

		FrameLayout mainLayout = (FrameLayout) findViewById(R.id.layout);
		mainLayout.addView(preview);
		preview.setKeepScreenOn(true);

		captureButton = (Button) findViewById(R.id.btnCapture);
		captureButton.setBackgroundResource(R.drawable.camera);
		// Taps on capture go to CamTestFocusClickListener, which receives this activity.
		captureButton.setOnClickListener(new CamTestFocusClickListener(this));
	}

	@Override
	protected void onDestroy() {
		// Turn the keyguard back on once the screen is gone
		mKeyguardLock.reenableKeyguard();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// when on Pause, release camera in order to be used from other
		// applications
		if (camera != null) {
			// Order matters: stop the preview and detach it from the view before release, then
			// null the field so onResume opens a fresh camera and later calls never see a released
			// instance.
			camera.stopPreview();
			preview.setCamera(null);
			camera.release();
			camera = null;
		}
		super.onPause();
	}

	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	@Override
	protected void onResume() {
		super.onResume();
		// Skipped on devices reporting no camera, leaving camera null; otherwise the first camera
		// is opened, and a RuntimeException from open or startPreview shows a toast instead of
		// crashing.
		if (Camera.getNumberOfCameras() > 0) {
			try {
				camera = Camera.open(0);
				camera.startPreview();
				preview.setCamera(camera);
			} catch (RuntimeException ex) {
				Toast.makeText(context, "No camera harware found",
						Toast.LENGTH_LONG).show();
			}
		}
	}
}
