/*
 * Connects an android.hardware.Camera to a SurfaceHolder. setCamera attaches the preview when it
 * is given a camera, surfaceCreated attaches it again when the surface appears, surfaceChanged
 * picks a preview size and starts the preview, and surfaceDestroyed stops it. The camera field is
 * the shared state, and every callback checks it for null, so callbacks after setCamera(null) do
 * nothing. The preview starts only in surfaceChanged, so nothing shows until the surface reports a
 * size.
 */
package com.Apps.inspection;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.io.IOException;
import java.util.List;

/**
 * CamTestActivity's preview view. It draws nothing itself: it shows the camera's preview on the
 * layout's SurfaceView and follows that surface's life. setCamera(null) detaches the camera before
 * the activity releases it.
 */
class CameraPreview extends ViewGroup implements SurfaceHolder.Callback {

	SurfaceHolder holder;
	Camera camera;

	CameraPreview(Context context, SurfaceView surfaceView) {
		super(context);
		holder = surfaceView.getHolder();
		holder.addCallback(this);
		// Push buffers are needed for camera preview on older platforms; newer ones ignore this call.
		holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}

	public void setCamera(Camera camera) {
		this.camera = camera;
		if (camera != null) {
			// surfaceCreated repeats this attach, so setCamera works whether it runs before or
			// after the surface exists.
			showPreviewOn(holder);
			requestLayout();
		}
	}

	private void showPreviewOn(SurfaceHolder surfaceHolder) {
		try {
			camera.setPreviewDisplay(surfaceHolder);
		} catch (IOException e) {
			// A failed attach is only logged; startPreview in surfaceChanged still runs.
			e.printStackTrace();
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// No children: the SurfaceView beside this view in the layout shows the preview.
	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		if (camera != null) {
			showPreviewOn(surfaceHolder);
		}
	}

	/**
	 * The preview size is set to the supported size closest to the surface's, which the camera
	 * accepts only while its preview is stopped.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
		if (camera == null) {
			return;
		}
		Camera.Parameters parameters = camera.getParameters();
		List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
		if (sizes != null && !sizes.isEmpty()) {
			// Distance is the width gap plus the height gap. For a 1280x720 surface, 1280x720
			// scores 0 and beats 1920x1080, which scores 1000. The comparison is strict, so a tie
			// keeps the earlier size.
			Camera.Size best = sizes.get(0);
			for (Camera.Size size : sizes) {
				if (Math.abs(size.width - width) + Math.abs(size.height - height)
						< Math.abs(best.width - width) + Math.abs(best.height - height)) {
					best = size;
				}
			}
			camera.stopPreview();
			parameters.setPreviewSize(best.width, best.height);
			camera.setParameters(parameters);
		}
		// Also runs when no sizes are listed, keeping the camera's current preview size.
		camera.startPreview();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
		if (camera != null) {
			// Only stops the preview; the camera itself is not released here.
			camera.stopPreview();
		}
	}
}
