/*
 * Starts recording or picking a video for the screen held in CameraHelper.activity, depending on
 * the dialog item tapped. Results come back to that activity through startActivityForResult,
 * except on the repo home page, which opens its own capture screen and expects no result.
 */
package com.Apps.util;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.Apps.camera.CameraPaths;
import com.Apps.inspection.RepoAgentHomePage;

/**
 * Handles the video dialog choices. Index 0 is record and 1 is gallery, following the order of the
 * options array in showVideoOptions. The request codes are the 102 and 101 that
 * resolveActivityResult matches. The repo image page records with the app's own VideoCapture,
 * which stores the path in CameraPaths and "videoname" itself; other pages get the system recorder.
 */
class VideoOptionListener implements DialogInterface.OnClickListener 
{
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		// Any which other than 0 or 1 matches no case and the click does nothing.
		switch (which) 
		{
			case 0:
				// This is a reference comparison, so only the exact instance stored as
				// RepoAgentHomePage.currentActivity takes this branch, and its break skips the
				// system recorder.
				if (CameraHelper.activity == RepoAgentHomePage.currentActivity)
				{
					CameraPaths.captureMode = "3";
					CameraHelper.activity.startActivity(RepoAgentHomePage.videoCaptureIntent);
					break;
				}
				// The recording goes to the fixed file that request 102 resolves to.
				Intent videoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
				// EXTRA_OUTPUT makes the recorder write into that file instead of returning the
				// video data in the result intent.
				videoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(CameraHelper.getVideoFile(CameraHelper.activity)));
				CameraHelper.activity.startActivityForResult(videoIntent, 102);
				break;
			case 1:
				// Request 101 reads a document URI (video:N) from API 19 on, as the system picker answers.
				Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
				// Any video MIME subtype is offered to the picker.
				galleryIntent.setType("video/*");
				CameraHelper.activity.startActivityForResult(galleryIntent, 101);
				break;
		}
	}
}
