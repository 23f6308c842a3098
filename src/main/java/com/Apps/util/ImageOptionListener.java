package com.Apps.util;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.Apps.camera.CameraPaths;
import com.Apps.inspection.RepoAgentHomePage;

import java.io.File;
import java.io.IOException;

/**
 * Handles the image dialog choices. Index 0 is camera and 1 is gallery, following the order of the
 * options array in showImageOptions. The repo image page's camera is the app's own CamTestActivity,
 * which stores the photo in CameraPaths under the slot key itself; other pages get the system camera.
 */
class ImageOptionListener implements DialogInterface.OnClickListener 
{
    @TargetApi(Build.VERSION_CODES.KITKAT)
	@Override
    public void onClick(DialogInterface dialog, int which) 
    {
        switch (which) 
        {
            case 0:
                if (CameraHelper.activity == RepoAgentHomePage.currentActivity)
                {
                    CameraPaths.imageCaptureFlag = "1";
                    CameraHelper.activity.startActivity(RepoAgentHomePage.cameraTestIntent);
                    break;
                }
                // The location must be chosen before createImageFile, which resolves it through
                // getAlbumDir.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) 
                {
                	CameraHelper.storageLocation = new PicturesStorageLocation();
                } 
                else 
                {
                	CameraHelper.storageLocation = new DcimStorageLocation();
                }
                Intent camIntent = new Intent(
                		MediaStore.ACTION_IMAGE_CAPTURE);
                File f = null;
                try 
                {
                    f = CameraHelper.createImageFile();
                    CameraHelper.currentPhotoPath = f.getAbsolutePath();
                    camIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
                } 
                catch (IOException e) 
                {
                    e.printStackTrace();
                    // The camera still launches, without EXTRA_OUTPUT. The null path makes the
                    // capture result return "".
                    CameraHelper.currentPhotoPath = null;
                }
                // CameraHelper.activity must already be set, which showImageOptions does.
                CameraHelper.activity.startActivityForResult(camIntent, CameraHelper.REQUEST_CAPTURE);
                break;
            case 1:
                Intent galleryIntent = new Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                CameraHelper.activity.startActivityForResult(galleryIntent, CameraHelper.REQUEST_PICK);
                break;
        }
    }

}
