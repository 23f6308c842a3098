package com.Apps.inspection;

import android.util.Log;
import android.view.View;

class VideoRecordToggleListener implements View.OnClickListener {

	final VideoCapture capture;
	VideoRecordToggleListener(VideoCapture videoCapture) {
		this.capture=videoCapture;
	}

	@Override
	public void onClick(View v) {

		// A tap while recording stops and closes the capture screen.
		if (this.capture.recording) {
			this.capture.recorder.stop(); // stop the recording
			this.capture.recording = false;
			this.capture.storeVideoPath();
			this.capture.finish();
		} else {
			this.capture.recording = true;

			this.capture.captureButton.setBackgroundResource(R.drawable.record);

			try {
				this.capture.recorder.start();
			}catch(Exception ex){
				// Not recording after all, so nothing calls stop() on this recorder.
				this.capture.recording = false;
				Log.e("",ex.toString());
			}
		}
	}

}
