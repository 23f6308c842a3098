package com.Apps.inspection;

import android.util.Log;
import android.view.View;

class VideoRecordToggleListener implements View.OnClickListener {

	final VideoCapture v;
	VideoRecordToggleListener(VideoCapture videoCapture) {
		this.v=videoCapture;
	}

	@Override
	public void onClick(View v) {

		// The parameter v shadows the field, hence this.v. A tap while recording stops and closes
		// the capture screen.
		if (this.v.recording) {
			this.v.recorder.stop(); // stop the recording
			this.v.recording = false;
			this.v.storeVideoPath();
			this.v.finish();
		} else {
			this.v.recording = true;

			this.v.captureButton.setBackgroundResource(R.drawable.record);

			try {
				this.v.recorder.start();
			}catch(Exception ex){
				// Not recording after all, so nothing calls stop() on this recorder.
				this.v.recording = false;
				Log.e("",ex.toString());
			}
		}
	}

}
