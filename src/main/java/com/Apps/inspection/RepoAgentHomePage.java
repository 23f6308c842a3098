/*
 * Collects vehicle inspection photos and one video into fixed slots, then uploads the set as one
 * report. takephoto and takevideo record the chosen slot under the "iden_camera" preference, set
 * the static CameraPaths.requestType, and open a CameraHelper picker. onActivityResult resolves
 * the returned file path and stores it in the matching static CameraPaths field. For photos it
 * also shrinks and rotates the file in place, then refreshButtonLabels copies the stored paths
 * into the button texts. clicknext reads those texts back, checks that the required slots are
 * filled, builds a RepoRecord and sends it through ApiClient, and onResult shows the outcome.
 */
package com.Apps.inspection;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.Apps.bugtracking.CrashHandler;
import com.Apps.messages.Messages;
import com.Apps.manager.ManagerProvider;
import com.Apps.util.CameraHelper;
import com.Apps.camera.CameraPaths;
import com.Apps.model.RepoRecord;
import com.Apps.remote.ApiClient;
import com.Apps.remote.ResultCallback;
import com.Apps.common.ToastHelper;
import com.Apps.util.AppUtils;

import java.io.FileOutputStream;
import java.io.IOException;

public class RepoAgentHomePage extends Activity implements ResultCallback {

	/**
	 * Path of the latest capture resolved in onActivityResult. The photo branch resets it to null
	 * before resolving.
	 */
	public String currentImagePath;

	private Dialog dialog = null;

	/**
	 * Both intents are rebuilt on every onCreate, pointing at CamTestActivity and VideoCapture.
	 * Because they are static, each new instance replaces them.
	 */
	public static Intent cameraTestIntent = null;
	public static Intent videoCaptureIntent = null;
	private TextView titleView;
	/**
	 * Each slot button's text stores that slot's file path. clicknext reads the text, so the
	 * button labels are the data that gets uploaded.
	 */
	private Button frontButton, rearButton, leftSideButton, rightSideButton,
			interiorRearButton, interiorFrontButton, speedometerButton,
			engineButton, chassisButton, tyre1Button, tyre2Button,
			tyre3Button, tyre4Button,chassisImpButton,videoButton;
	private Button lastClickedButton;

	// Invoked on clicking of Next Button
	public void clicknext(View v) {

		try {

			// The five required slots are checked in a fixed order, and only the first empty one
			// raises an alert before returning without sending. Example: front filled and rear
			// blank gives rearImageRequired, even if later required slots are also blank.
			if (frontButton.getText().toString().trim().equals("")) {
				AppUtils.showAlert(RepoAgentHomePage.this, "warning", Messages.frontImageRequired);
				return;
			}
			if (rearButton.getText().toString().trim().equals("")) {
				AppUtils.showAlert(RepoAgentHomePage.this, "warning", Messages.rearImageRequired);
				return;
			}
			if (leftSideButton.getText().toString().trim().equals("")) {
				AppUtils.showAlert(RepoAgentHomePage.this, "warning", Messages.leftImageRequired);
				return;
			}
			if (rightSideButton.getText().toString().trim().equals("")) {
				AppUtils.showAlert(RepoAgentHomePage.this, "warning", Messages.rightImageRequired);
				return;
			}
			if (interiorFrontButton.getText().toString().trim().equals("")) {
				AppUtils.showAlert(RepoAgentHomePage.this, "warning",
						Messages.interiorFrontImageRequired);
				return;
			}

			// A blank optional slot gets "NA" written onto the button itself. The placeholder
			// stays visible until refreshButtonLabels overwrites the text.
			if (interiorRearButton.getText().toString().trim().equals("")) {
				interiorRearButton.setText("NA");
			}
			if (speedometerButton.getText().toString().trim().equals("")) {
				speedometerButton.setText("NA");
			}
			if (engineButton.getText().toString().trim().equals("")) {
				engineButton.setText("NA");
			}
			if (chassisButton.getText().toString().trim().equals("")) {
				chassisButton.setText("NA");
			}
			if (chassisImpButton.getText().toString().trim().equals("")) {
				chassisImpButton.setText("NA");
			}
			if (tyre1Button.getText().toString().trim().equals("")) {
				tyre1Button.setText("NA");
			}
			if (tyre2Button.getText().toString().trim().equals("")) {
				tyre2Button.setText("NA");
			}
			// After trim, length() == 0 is the same test as equals("") in the checks above.
			if (tyre3Button.getText().toString().trim().length() == 0) {
				tyre3Button.setText("NA");
			}
			if (tyre4Button.getText().toString().trim().length() == 0) {
				tyre4Button.setText("NA");
			}
			if (videoButton.getText().toString().trim().length() == 0) {
				videoButton.setText("NA");
			}
			
			
			// Initializing Pojo
			RepoRecord pojo = new RepoRecord();
			// Values are read after the "NA" substitution, so optional fields carry "NA" rather
			// than an empty string.
			pojo.frontImage = frontButton.getText().toString().trim();
			pojo.rearImage = rearButton.getText().toString().trim();
			pojo.leftSideImage = leftSideButton.getText().toString().trim();
			pojo.rightSideImage = rightSideButton.getText().toString().trim();
			pojo.interiorFrontImage = interiorFrontButton.getText().toString().trim();
			pojo.interiorRearImage = interiorRearButton.getText().toString().trim();
			pojo.speedometerImage = speedometerButton.getText().toString().trim();
			pojo.engineRoomImage = engineButton.getText().toString().trim();
			pojo.chassisImage = chassisButton.getText().toString().trim();
			pojo.cimpImage = chassisImpButton.getText().toString().trim();
			pojo.imageI = tyre1Button.getText().toString().trim();
			pojo.imageII = tyre2Button.getText().toString().trim();
			pojo.imageIII = tyre3Button.getText().toString().trim();
			pojo.imageIV = tyre4Button.getText().toString().trim();
			pojo.videoFile = videoButton.getText().toString().trim();
			
			
			// The report is built from button text, which refreshButtonLabels fills from
			// CameraPaths, so every button label must be a file path or "NA".
			pojo.loginId = AppUtils.getPreference(RepoAgentHomePage.this, "loginid");

			// Taken from the launching intent's "repoymsid" extra, so it is null if the caller did
			// not supply it.
			pojo.ymsId = getIntent().getStringExtra("repoymsid");

			// Sending Request
			ApiClient request = new ApiClient(RepoAgentHomePage.this);
			// The client is given this activity, which implements ResultCallback; the outcome is
			// handled in onResult below.
			request.sendRequest(pojo);

		} catch (Exception e) {
			// A failure here is only logged, and the user gets no alert.
			e.printStackTrace();
		}

	}

	// Performs Necessary operations when request result is returned
	@Override
	public void onResult(Boolean status) {
		try {
			// Boolean.TRUE.equals avoids unboxing, so a null status cannot throw here.
			if (Boolean.TRUE.equals(status)) {
				ToastHelper.showToast(RepoAgentHomePage.this, RepoAgentHomePage.this,
						Messages.imagesUploaded);
				// finish() comes before starting MyAccount, so this screen is dropped from the
				// back stack after a successful upload.
				finish();
				startActivity(new Intent(RepoAgentHomePage.this, MyAccount.class));
				overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
			} else {
				// responseStatus is a static field on ApiClient. A null status (no reply) lands here
				// too. Any value not listed here falls through to the general upload failure message.
				if (ApiClient.responseStatus.equals("httphost")
						|| ApiClient.responseStatus.equals("unknown")
						|| ApiClient.responseStatus.equals("io")
						|| ApiClient.responseStatus.equals("socket"))
					ToastHelper.showToast(RepoAgentHomePage.this, RepoAgentHomePage.this,
							Messages.networkError);
				else if (ApiClient.responseStatus.equals("timedout"))
					ToastHelper.showToast(RepoAgentHomePage.this, RepoAgentHomePage.this,
							Messages.connectionTimeout);
				else
					ToastHelper.showToast(RepoAgentHomePage.this, RepoAgentHomePage.this,
							Messages.imagesNotUploaded);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Stores which photo slot was selected
	private void setCameraSelection(int resource) {
		// save id details in preference

		switch (resource) {

		// Maps the clicked view id to a slot key. These keys must match the strings compared in
		// saveCameraPath, or the path is stored nowhere.
		case R.id.repoagentfrontbtn:
			ManagerProvider.getInstance().getPreferencesManager().putString("iden_camera", "front");
			break;
		case R.id.repoagentrearbtn:
			ManagerProvider.getInstance().getPreferencesManager().putString("iden_camera", "rear");
			break;
		case R.id.repoagentlsidebtn:
			ManagerProvider.getInstance().getPreferencesManager().putString("iden_camera", "left");
			break;
		case R.id.repoagentrsidebtn:
			ManagerProvider.getInstance().getPreferencesManager().putString("iden_camera", "right");
			break;

		case R.id.repoagentinteriorfrontbtn:
			ManagerProvider.getInstance().getPreferencesManager().putString("iden_camera", "ifront");
			break;

		case R.id.repoagentinteriorrearbtn:
			ManagerProvider.getInstance().getPreferencesManager().putString("iden_camera", "irear");
			break;

		case R.id.repoagentspeedometerbtn:
			ManagerProvider.getInstance().getPreferencesManager().putString("iden_camera", "speed");
			break;

		case R.id.repoagentenginebtn:
			ManagerProvider.getInstance().getPreferencesManager().putString("iden_camera", "engine");
			break;

		case R.id.repoagentchassisbtn:
			ManagerProvider.getInstance().getPreferencesManager().putString("iden_camera", "chassis");
			break;
		case R.id.repoagentchassisimpbtn:
			// "chassis1" is the key for the chassis-imp button and pairs with
			// CameraPaths.chassisImpPath.
			ManagerProvider.getInstance().getPreferencesManager().putString("iden_camera", "chassis1");
			break;
		case R.id.repoagenttyre1btn:
			ManagerProvider.getInstance().getPreferencesManager().putString("iden_camera", "tyre1");
			break;

		case R.id.repoagenttyre2btn:
			ManagerProvider.getInstance().getPreferencesManager().putString("iden_camera", "tyre2");
			break;

		case R.id.repoagenttyre3btn:
			ManagerProvider.getInstance().getPreferencesManager().putString("iden_camera", "tyre3");
			break;

		case R.id.repoagenttyre4btn:
			ManagerProvider.getInstance().getPreferencesManager().putString("iden_camera", "tyre4");
			break;
		case R.id.repoagentvideobtn:
			ManagerProvider.getInstance().getPreferencesManager().putString("iden_camera", "video");
			break;
		default:
			// Any unlisted view id stores "novalue", which saveCameraPath ignores.
			ManagerProvider.getInstance().getPreferencesManager().putString("iden_camera", "novalue");
			break;
		}
	}

	private void saveCameraPath(String camid, String path) {
		// A null key stores nothing, and a key not listed below matches no branch and changes
		// nothing.
		if (camid != null) {
			
			if (camid.equals("front")) {
				CameraPaths.frontPath = path;
			} else if (camid.equals("rear")) {
				CameraPaths.rearPath = path;
			} else if (camid.equals("left")) {
				CameraPaths.leftPath = path;
			} else if (camid.equals("right")) {
				CameraPaths.rightPath = path;
			} else if (camid.equals("ifront")) {
				CameraPaths.interiorFrontPath = path;
			} else if (camid.equals("irear")) {
				CameraPaths.interiorRearPath = path;
			} else if (camid.equals("speed")) {
				CameraPaths.speedometerPath = path;
			} else if (camid.equals("engine")) {
				CameraPaths.enginePath = path;
			} else if (camid.equals("tyre1")) {
				CameraPaths.tyre1Path = path;
			} else if (camid.equals("tyre2")) {
				CameraPaths.tyre2Path = path;
			} else if (camid.equals("tyre3")) {
				CameraPaths.tyre3Path = path;
			} else if (camid.equals("tyre4")) {
				CameraPaths.tyre4Path = path;
			} else if (camid.equals("chassis")) {
				CameraPaths.chassisPath = path;
			} else if (camid.equals("chassis1")) {
				CameraPaths.chassisImpPath = path;
			} else if (camid.equals("video")) {
				CameraPaths.videoPath = path;
			} else if (camid.equals("novalue")) {
				// "novalue" only prints, and the captured path is not kept in any slot.
				System.out.println("no");
			}

		}

	}

	// get the selected photo slot from preferences
	private String getStoredCameraName(String key) {

		// Returns the slot key last written by setCameraSelection, so a result is filed under the
		// most recently clicked slot.
		String val = ManagerProvider.getInstance().getPreferencesManager().getString("iden_camera");

		return val;
	}

	private void refreshButtonLabels() {
	
	    // Same title rule as in onCreate: "<name>-Upload Report" when "pageCameraName" is set.
	    // Otherwise the title is left unchanged.
	    String labelName = ManagerProvider.getInstance().getPreferencesManager().getString("pageCameraName");
		
		
		if (labelName != null) {
			
			titleView.setText("");
			titleView.setText(labelName + "-" + "Upload Report");
			
		}

		// CameraPaths fields are static, so the labels survive this activity being recreated while
		// a capture is in progress.
		frontButton.setText(CameraPaths.frontPath);

		rearButton.setText(CameraPaths.rearPath);

		leftSideButton.setText(CameraPaths.leftPath);

		rightSideButton.setText(CameraPaths.rightPath);

		interiorFrontButton.setText(CameraPaths.interiorFrontPath);

		interiorRearButton.setText(CameraPaths.interiorRearPath);

		speedometerButton.setText(CameraPaths.speedometerPath);

		engineButton.setText(CameraPaths.enginePath);

		tyre1Button.setText(CameraPaths.tyre1Path);

		tyre2Button.setText(CameraPaths.tyre2Path);

		tyre3Button.setText(CameraPaths.tyre3Path);

		tyre4Button.setText(CameraPaths.tyre4Path);

		chassisButton.setText(CameraPaths.chassisPath);
		
		chassisImpButton.setText(CameraPaths.chassisImpPath);
		
		
		// Unlike the photo slots, the video label comes from the "videoname" preference instead of
		// a CameraPaths field. A null value leaves the current label in place.
		String videoname=ManagerProvider.getInstance().getPreferencesManager().getString("videoname");

		if(videoname!=null)
		videoButton.setText(videoname);
		

	}

	private void initViews() {
		// This must run before anything that touches titleView or the buttons, since it binds
		// those fields.
		setContentView(R.layout.fragment_repo_agent_home_page);
		dialog = new Dialog(this);

		titleView = (TextView) findViewById(R.id.repoagenttitletv);

		// Buttons
		frontButton = (Button) findViewById(R.id.repoagentfrontbtn);
		rearButton = (Button) findViewById(R.id.repoagentrearbtn);
		leftSideButton = (Button) findViewById(R.id.repoagentlsidebtn);
		rightSideButton = (Button) findViewById(R.id.repoagentrsidebtn);
		interiorFrontButton = (Button) findViewById(R.id.repoagentinteriorfrontbtn);
		interiorRearButton = (Button) findViewById(R.id.repoagentinteriorrearbtn);
		speedometerButton = (Button) findViewById(R.id.repoagentspeedometerbtn);
		engineButton = (Button) findViewById(R.id.repoagentenginebtn);
		tyre1Button = (Button) findViewById(R.id.repoagenttyre1btn);
		tyre2Button = (Button) findViewById(R.id.repoagenttyre2btn);
		tyre3Button = (Button) findViewById(R.id.repoagenttyre3btn);
		tyre4Button = (Button) findViewById(R.id.repoagenttyre4btn);
		chassisButton = (Button) findViewById(R.id.repoagentchassisbtn);
		chassisImpButton = (Button) findViewById(R.id.repoagentchassisimpbtn);
		videoButton=(Button) findViewById(R.id.repoagentvideobtn);
		
	}

	/**
	 * Picks a decode sample factor from the rounded smaller ratio of source to target size.
	 * Example: 2448x3264 with a 612x816 target gives ratios 4 and 4, so 4. The pixel check is
	 * 7,990,272 / 16 = 499,392, which does not exceed the 998,784 cap, so 4 is kept. An image
	 * already inside the target keeps 1.
	 */
	public int calculateInSampleSize(BitmapFactory.Options options,
			int requWdt, int requHght) {

		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > requHght || width > requWdt) {

			// Calculate ratios of height and width to requested height and
			// width
			final int heightRatio = Math.round((float) height
					/ (float) requHght);
			final int widthRatio = Math.round((float) width / (float) requWdt);

			// Choose the smallest ratio as inSampleSize value, this will
			// guarantee
			// a final image with both dimensions larger than or equal to the
			// requested height and width.
			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}

		// This offers some additional logic in case the image has a strange
		// aspect ratio.
		float totalPixels = width * height;

		// Anything more than this will invariably be resized.
		float totalReqPixelsCap = requWdt * requHght * 2;

		// While the average pixels per sample are greater than pixels we
		// want...
		while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
			// Raises the factor until the pixels per sample fit within twice the requested area.
			// This handles sources whose aspect ratio differs a lot from the target.
			inSampleSize++;
		}

		return inSampleSize;
	}

	/**
	 * Overwrites the file named by full_url with a scaled, rotated JPEG and returns the same
	 * string. getPathFromUri is used only to find the file to decode and read its EXIF.
	 */
	public String resizeAndSaveImage(String full_url) {

		String filepath = getPathFromUri(full_url);

		final BitmapFactory.Options options = new BitmapFactory.Options();
		// Bounds-only pass: no pixels are decoded, and only outWidth and outHeight are filled.
		options.inJustDecodeBounds = true;
		Bitmap bitmap = BitmapFactory.decodeFile(filepath, options);
		
		int imh = options.outHeight;
		int imw = options.outWidth;
		
		float TARGET_WDT = 612;
		float TARGET_HGT = 816;
		int NEW_HGT = imh, NEW_WDT = imw;
		
		float imageaspectratio = (float) imw/imh;
		float targetaspectratio = TARGET_WDT/TARGET_HGT;
		
		// Fits the image inside a 612x816 box while keeping its aspect ratio, and only ever
		// shrinks. Example: 4000x3000 has aspect 1.333, above 0.75, so the width becomes 612 and
		// the height 612/4000*3000 = 459. 2448x3264 matches 0.75 and becomes exactly 612x816.
		if(imh > TARGET_HGT || imw > TARGET_WDT){
			
		if(imageaspectratio < targetaspectratio) {

			NEW_HGT = (int) TARGET_HGT;
			NEW_WDT = (int) (imw * (TARGET_HGT / imh));
		} else if(imageaspectratio > targetaspectratio){
			NEW_HGT = (int) (TARGET_WDT / imw * imh);
			NEW_WDT = (int) TARGET_WDT;
		} else {
			
			NEW_HGT = (int) TARGET_HGT;
			NEW_WDT = (int) TARGET_WDT;
			
		}
		
		}
		
		// Decide inSampleSize to reduce memory allocation during decoding.
		options.inSampleSize = calculateInSampleSize(options, NEW_WDT, NEW_HGT);
		options.inJustDecodeBounds = false;
		options.inPurgeable = true;
		options.inInputShareable = true;
		// Gives the decoder a 16 KB scratch buffer instead of having it allocate its own.
		options.inTempStorage = new byte[16 * 1024];
		try {
			bitmap = BitmapFactory.decodeFile(filepath, options);
		} catch (OutOfMemoryError exception) {
			exception.printStackTrace();
		}
		
		Bitmap scaledBitmap = null;
		try {
			scaledBitmap = Bitmap.createBitmap(NEW_WDT, NEW_HGT,
					Bitmap.Config.ARGB_8888);
		} catch (OutOfMemoryError exception) {
			exception.printStackTrace();
		}

		// After the full decode, outWidth and outHeight hold the sampled size. These ratios
		// stretch the decoded bitmap to the target size, e.g. 612x816 decoded into a 612x816
		// target gives 1.0.
		float ratioX = NEW_WDT / (float) options.outWidth;
		float ratioY = NEW_HGT / (float) options.outHeight;
		float middleX = NEW_WDT / 2.0f;
		float middleY = NEW_HGT / 2.0f;


		Matrix scaleMatrix = new Matrix();
		// Scales around the canvas centre, and the bitmap is drawn centred on that same point, so
		// the scaled image fills the new bitmap.
		scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

		Canvas canvas = new Canvas(scaledBitmap);
		canvas.setMatrix(scaleMatrix);
		canvas.drawBitmap(bitmap, middleX - bitmap.getWidth() / 2,
				middleY - bitmap.getHeight() / 2, new Paint(
						Paint.FILTER_BITMAP_FLAG));
		
		try {
			ExifInterface exif = new ExifInterface(filepath);
			// Orientation comes from the original file's EXIF data. Only 90, 180 and 270 add a
			// rotation; any other value, including the default 0, leaves the matrix as identity.
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
			Log.d("EXIF", "Exif: " + orientation);
			Matrix m = new Matrix();
			if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
				m.postRotate(90);
				Log.d("EXIF", "Exif: " + orientation);
			}
			else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
				m.postRotate(180);
				Log.d("EXIF", "Exif: " + orientation);
			}
			else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
				m.postRotate(270);
				Log.d("EXIF", "Exif: " + orientation);
			}
			// Rotation is applied after scaling, so a 90 or 270 turn swaps the sides, e.g. 612x816
			// becomes 816x612.
			scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(),
                    m, true); // rotating bitmap
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		
		
		Log.e("URL", full_url);

		try {
			FileOutputStream out = new FileOutputStream(full_url);
			// JPEG at quality 80 replaces the original file contents at full_url.
			scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
			out.close();

		} catch (IOException e) {
			e.printStackTrace();
		}
		return full_url;
	}

	/**
	 * Set to the newest instance in each onCreate.
	 */
	public static Activity currentActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Installs CrashHandler for uncaught exceptions on every thread, anew on each creation.
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
		// Window features must be requested before setContentView, which runs later in initViews.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		currentActivity = this;

		cameraTestIntent = new Intent(RepoAgentHomePage.this, CamTestActivity.class);
		videoCaptureIntent = new Intent(RepoAgentHomePage.this, VideoCapture.class);

		initViews();

		// Header Title
		
		String labelName = ManagerProvider.getInstance().getPreferencesManager().getString("pageCameraName");
		if (labelName != null) {
			
			titleView.setText("");
			titleView.setText(labelName + "-" + "Upload Report");
			
		}

		// Restoring button labels once a capture has been requested
		if (CameraPaths.requestType != null) {		
			// requestType stays null until the first takephoto or takevideo, so a fresh screen
			// keeps the layout's default labels.
			refreshButtonLabels();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.repo_agent_home_page, menu);
		return true;
	}

	// Click listener for Photographs Upload
	public void takephoto(View takephotoimageview) {

		// Setting requestType to "2" routes the next onActivityResult through the photo branch.
		// The slot is recorded before the picker opens so the result can find it.
		lastClickedButton = (Button) takephotoimageview;
		CameraPaths.requestType = "2";
		setCameraSelection(takephotoimageview.getId());
		CameraHelper.showImageOptions(RepoAgentHomePage.this);
	}


	public void takevideo(View takevideoimageview) {

		lastClickedButton=(Button) takevideoimageview;
		// "4" sends the next onActivityResult through the video branch.
		CameraPaths.requestType = "4";
		setCameraSelection(takevideoimageview.getId());
		CameraHelper.showVideoOptions(RepoAgentHomePage.this);
	}


	@Override
	@SuppressLint("NewApi")
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// The branch is chosen from the static requestType left by the last click, not from
		// requestCode.
		if (CameraPaths.requestType != null) {

			if (CameraPaths.requestType.equals("2")) {
				// Cleared first, so a helper that throws leaves no earlier capture's path behind.
				currentImagePath = null;
				try {
						
				currentImagePath = CameraHelper.resolveActivityResult(requestCode,
						resultCode, data, RepoAgentHomePage.this);

				} catch (Exception e) {

				}
				try {

					if (currentImagePath == null
							|| currentImagePath.trim().equals("")) {

						currentImagePath = data.getData().toString();
						currentImagePath = currentImagePath.replace("file:/", "");

					}

					Log.e("Path", currentImagePath);

					// The order matters here: the path is stored in its slot first, then the file
					// is resized in place, and only then are the labels redrawn from CameraPaths.
					saveCameraPath(getStoredCameraName("iden_camera"),
							currentImagePath);

					Log.e("Image", currentImagePath);

					resizeAndSaveImage(currentImagePath);

					refreshButtonLabels();

				} catch (Exception ex) {
					ex.printStackTrace();
				}

			} else if (CameraPaths.requestType.equals("4")) {

				// The video branch has no try block and no resize step. The resolved path is
				// stored in its slot as returned.
				currentImagePath = CameraHelper.resolveActivityResult(requestCode,
						resultCode, data, RepoAgentHomePage.this);
				

				saveCameraPath(getStoredCameraName("iden_camera"),
					currentImagePath);
				
				refreshButtonLabels();
				
				// Saved so that refreshButtonLabels can take the video label from preferences.
				ManagerProvider.getInstance().getPreferencesManager().putString("videoname", currentImagePath);

			}

			
		} else {
			Log.e("Click", "Null");
		}
	}

	/**
	 * Converts a URI string to a file path through the content resolver. When the query returns no
	 * cursor, for example with a plain path such as "/storage/a.jpg", the URI's own path is
	 * returned. Otherwise the DATA column of the first row is returned.
	 */
	private String getPathFromUri(String full_url) {

		Uri selectedImageUri = Uri.parse(full_url);
		String path = "";
		Cursor cursor = getContentResolver().query(selectedImageUri, null,
				null, null, null);
		if (cursor == null) {
			path = selectedImageUri.getPath();
		} else {
			cursor.moveToFirst();
			int idx = cursor
					.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
			path = cursor.getString(idx);
			cursor.close();
		}
		return path;
	}

	public void home(View homeimageview) {
		
		try
		{
		// Starts HomePage on top of this screen without finishing it.
		startActivity(new Intent(RepoAgentHomePage.this, HomePage.class));
		overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();
		// The settings item is consumed and does nothing.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent events) {
		boolean status = true;
		switch (keyCode) {
		// Back closes this screen, hides any progress indicator and opens the home page. Returning
		// true stops the default back handling.
		case KeyEvent.KEYCODE_BACK:
			finish();
			AppUtils.dismissProgress();
			ManagerProvider.getInstance().getNavigationManager().openHomePage(RepoAgentHomePage.this, RepoAgentHomePage.this);

			break;
		// The menu key is consumed and does nothing.
		case KeyEvent.KEYCODE_MENU:
			break;
		default:
			status = super.onKeyDown(keyCode, events);
			break;
		}
		return status;
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Restoring button labels once a capture has been requested
		if (CameraPaths.requestType != null) {
			// Redraws the labels on return from a capture screen, because the static CameraPaths
			// values may have changed meanwhile.
			refreshButtonLabels();
		}
	}
}
