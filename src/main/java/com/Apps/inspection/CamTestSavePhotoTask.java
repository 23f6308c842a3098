/*
 * Writes a captured JPEG off the main thread to a timestamped file in a camtest folder on external
 * storage. The activity then scans the file and scales and rotates it, and when the image capture
 * flag is "1", the resulting path is recorded and the capturing flag is cleared. After the
 * background step, onPostExecute finishes the activity, whether the save worked or threw.
 */
package com.Apps.inspection;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.Apps.camera.CameraPaths;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

class CamTestSavePhotoTask extends AsyncTask {
    final CamTestActivity activity;

    CamTestSavePhotoTask(CamTestActivity cameraTestActivity) {
        this.activity = cameraTestActivity;
    }

    @SuppressLint({"DefaultLocale"})
    protected Void savePhoto(byte[]... jpeg) {
        try {
            File sdcard = Environment.getExternalStorageDirectory();
            File dir = new File(sdcard.getAbsolutePath() + "/camtest");
            // The result of mkdirs is not checked; when the folder already exists it returns false
            // and the write goes ahead.
            dir.mkdirs();
            // Names come from the current time in milliseconds, so a time of 12345 ms gives
            // 12345.jpg.
            String fileName = String.format("%d.jpg", System.currentTimeMillis());
            Log.e("fileName", sdcard.getAbsolutePath() + "/camtest/" + fileName);
            File newFile = new File(dir, fileName);
            FileOutputStream fos = new FileOutputStream(newFile);
            // The stream is closed in finally, so the file handle is released even when write or
            // flush throws.
            try {
                fos.write(jpeg[0]);
                fos.flush();
            } finally {
                fos.close();
            }
            this.activity.scanMediaFile(newFile);
            String filePath = this.activity.scaleAndRotateImage(sdcard.getAbsolutePath() + "/camtest/" + fileName);
            // jpeg.length counts the byte arrays passed to the task, which is one from
            // CamTestJpegPictureCallback, not the image size.
            Log.d("CamTestActivity", "onPictureTaken - wrote bytes: " + jpeg.length + " to " + filePath);
            try {
                CharSequence flag = CameraPaths.imageCaptureFlag;
                // Only when the flag is "1" is capturing reset and the scaled path stored under
                // the camera identity; otherwise both stay as they are.
                if (flag.equals("1")) {
                    this.activity.capturing = false;
                    this.activity.setImagePath(this.activity.getCameraIdentity("iden_camera"), filePath);
                }
            } catch (Exception e) {
                Log.e("", e.toString());
            }
        } catch (FileNotFoundException e2) {
            e2.printStackTrace();
        } catch (IOException e3) {
            e3.printStackTrace();
        }
        return null;
    }

    protected void finishActivity(Void v) {
        this.activity.finish();
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The cast works because CamTestJpegPictureCallback passes a byte[][] as the whole params
        // array.
        return savePhoto((byte[][]) params);
    }

    @Override
    protected void onPostExecute(Object o) {
        // savePhoto returns null on every path, so the activity is finished after every save
        // attempt.
        finishActivity((Void) o);
    }
}
