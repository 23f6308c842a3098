/*
 * Full-screen landscape activity that records a small 3GP clip with MediaRecorder onto external
 * storage. onCreate configures the recorder before loading the layout, surfaceCreated attaches the
 * preview and prepares it, and a click listener toggles recording. When the surface is destroyed,
 * recording stops if running, the recorder is released, the path is stored and the activity
 * finishes. The keyguard stays disabled from onCreate until onDestroy.
 */
package com.Apps.inspection;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.Apps.bugtracking.CrashHandler;
import com.Apps.camera.CameraPaths;

import java.io.File;
import java.io.IOException;

public class VideoCapture extends Activity implements SurfaceHolder.Callback {

	MediaRecorder recorder;
	SurfaceHolder surfaceHolder;
	SurfaceView previewView;
	String fileName;

	Button captureButton;

	/**
	 * surfaceDestroyed calls recorder.stop() only while this is true.
	 */
	boolean recording = false;

	/**
	 * External storage root captured in prepareRecorder and reused to rebuild the output path.
	 */
	File storageDir;

	// Disabled in onCreate while this screen records, re-enabled in onDestroy.
	KeyguardManager.KeyguardLock keyguardLock;

	/**
	 * The pref argument is not used; the value always comes from the "iden_camera" preference.
	 */
	private String readIdenCameraSetting(String pref) {
		return com.Apps.manager.ManagerProvider.getInstance().getPreferencesManager().getString("iden_camera");
	}

	/**
	 * Must run before prepare(): sources, profile, size, output file and limits are all set here,
	 * and startRecorderPreview prepares later.
	 */
	@SuppressLint("NewApi")
	private void prepareRecorder() {
		// Sources are set first because setProfile needs them in place.
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
		storageDir = Environment.getExternalStorageDirectory();
		File f = new File(storageDir.getAbsolutePath() + "/camtest");
		f.mkdirs();
		// The name is the current time in milliseconds, so each activity start writes a new file.
		fileName = String.format("%d.3gp", System.currentTimeMillis());

		// The low-quality profile is only a base; its fields are overwritten to force 176x144
		// H.263 video at 30 fps with AMR-NB audio in a 3GP container.
		CamcorderProfile cpHigh = CamcorderProfile.get(CamcorderProfile.QUALITY_LOW);
		cpHigh.quality = CamcorderProfile.QUALITY_HIGH;
		cpHigh.videoFrameWidth = 176;
		cpHigh.videoFrameHeight = 144;
		cpHigh.videoFrameRate = 30;
		cpHigh.videoCodec = MediaRecorder.VideoEncoder.H263;
		cpHigh.audioCodec = MediaRecorder.AudioEncoder.AMR_NB;
		cpHigh.fileFormat = MediaRecorder.OutputFormat.THREE_GPP;

		recorder.setProfile(cpHigh);
		recorder.setVideoSize(176, 144);
		recorder.setOutputFile(storageDir.getAbsolutePath() + "/camtest/"
				+ fileName);
		recorder.setMaxDuration(60000); // 60 seconds
		recorder.setMaxFileSize(2000000); // about 2 megabytes
	}

	/**
	 * Only the value "video" stores the path, in both the "videoname" preference and
	 * CameraPaths.videoPath; null or any other value does nothing.
	 */
	private void saveVideoPath(String pre, String value) {
		if (pre != null) {
			System.out.println("before Value= " + value);
			if (pre.equals("video")) {
				com.Apps.manager.ManagerProvider.getInstance().getPreferencesManager().putString("videoname", value);
				System.out.println("after Value= " + value);
				CameraPaths.videoPath = value;
			}

		}

	}

	/**
	 * Needs an existing surface, which is why surfaceCreated calls it; a failed prepare prints the
	 * error and closes the activity.
	 */
	private void startRecorderPreview() {
		recorder.setPreviewDisplay(surfaceHolder.getSurface());
		try {
			recorder.prepare();
		} catch (IllegalStateException e) {
			e.printStackTrace();
			finish();
		} catch (IOException e) {
			e.printStackTrace();
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Routes uncaught exceptions from any thread to CrashHandler.
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));

		// requestWindowFeature has to come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		recorder = new MediaRecorder();
		// The recorder is configured before the layout exists, so it only waits for a preview
		// surface when surfaceCreated fires.
		prepareRecorder();

		setContentView(R.layout.main);
		keyguardLock = ((KeyguardManager) this
				.getSystemService(Context.KEYGUARD_SERVICE))
				.newKeyguardLock("keyguard");

		// disable lock screen
		keyguardLock.disableKeyguard();
		previewView = (SurfaceView) findViewById(R.id.surfaceView);
		surfaceHolder = previewView.getHolder();
		surfaceHolder.addCallback(this);
		// Push-buffer surfaces are what older Android versions require for camera preview.
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

		captureButton = (Button) findViewById(R.id.btnCapture);
		captureButton.setBackgroundResource(R.drawable.video1);

		captureButton.setOnClickListener(new VideoRecordToggleListener(this));

	}

	@Override
	protected void onDestroy() {
		// lock screen back once the screen is gone
		keyguardLock.reenableKeyguard();
		super.onDestroy();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		startRecorderPreview();

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// stop() is only valid on a started recorder, so the flag guards it.
		if (recording) {
			recorder.stop();
			recording = false;
		}
		recorder.release();
		// Runs after release, so the stored path points at a closed file before finish().
		storeVideoPath();
		finish();

	}

	// Also run by the stop tap: the page below resumes, and reads the path, before the surface goes.
	void storeVideoPath() {
		// storageDir is set in prepareRecorder; any exception here is only printed.
		try {
			// Only capture mode "3" saves a path; other modes leave CameraPaths.videoPath alone.
			if (CameraPaths.captureMode != null && CameraPaths.captureMode.equals("3")) {
				// The path is rebuilt from storageDir and fileName exactly as given to
				// setOutputFile.
				CameraPaths.videoPath = storageDir.getAbsolutePath()
						+ "/camtest/" + fileName;
				saveVideoPath(readIdenCameraSetting("iden_camera"),
						storageDir.getAbsolutePath() + "/camtest/"
								+ fileName);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
