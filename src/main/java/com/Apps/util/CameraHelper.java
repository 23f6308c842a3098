/*
 * Turns camera and gallery results into file paths, keeping its state in static fields shared with
 * the option listeners. showImageOptions or showVideoOptions records the activity and opens a
 * chooser whose listener starts the capture or pick. For the camera, ImageOptionListener sets
 * storageLocation and calls createImageFile, which stores the target path in currentPhotoPath
 * before the camera starts. When the result returns, resolveActivityResult maps the request code
 * to a path; for a capture it returns that stored path and then clears it.
 */
package com.Apps.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import com.Apps.common.DebugLog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint({ "SimpleDateFormat", "NewApi" })
public class CameraHelper
{ 
	public static String folderName = "YMS";
	public static Activity activity = null;
	// These codes match the ones ImageOptionListener passes to startActivityForResult, so
	// resolveActivityResult can tell a gallery pick from a camera capture.
	static int REQUEST_PICK = 11;
	static int REQUEST_CAPTURE = 12;
	public static String currentPhotoPath;
	static StorageLocation storageLocation = null;

	/**
	 * Resolves the media path for the result of a pick or capture request.
	 * @return path of the media
	 */
	public static String resolveActivityResult(int requestCode, int resultCode,
			Intent data, Activity act) 
	{
		activity = act;
		String mediaPath = "";

		try 
		{
			// Returns "" when no branch matches, for example a pick with a non-OK result, and also
			// when any step throws.
			if (requestCode == REQUEST_PICK && resultCode == Activity.RESULT_OK
					&& null != data) 
			{
				Uri selectedImage = data.getData();
				String[] filePathColumn = { android.provider.MediaStore.Images.Media.DATA };
				Cursor cursor = activity.getContentResolver().query(selectedImage,
						filePathColumn, null, null, null);
				try
				{
					// Reads the file path from the first row's DATA column; the cursor is closed
					// even if the read fails.
					cursor.moveToFirst();
					int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
					mediaPath = cursor.getString(columnIndex);
				}
				finally
				{
					cursor.close();
				}
			} 
			else if (requestCode == REQUEST_CAPTURE && resultCode == Activity.RESULT_OK 
			&& null == data) 
			{
				// A capture only resolves when the result carries no Intent, and its path is the
				// one recorded before the camera started.
				mediaPath = consumePendingCapture();
			}
			else if (requestCode == 102) 
			{ 
				// Request code 102 always yields the fixed video file path, whatever the result
				// code or data.
				Uri mediaUri = Uri.fromFile(getVideoFile(activity));
				mediaPath = mediaUri.getPath();
			} 
			else if (requestCode == 101) 
			{
				// Below KitKat the Uri is queried directly; from KitKat on it is treated as a
				// document Uri.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
				{
					mediaPath = getPathFromUri(data.getData());
				} 
				else//For Android >4.3. support
				{
					mediaPath = getVideoPathFromUri(data.getData());
				}
			} 
		}
		catch (Exception e) 
		{
			e.printStackTrace();
			DebugLog.error("Capture Images and Videos Error "
							+ e.getMessage());
		}
		return mediaPath;
	}

	public static String getPathFromUri(Uri contentUri) 
	{
		String res = null;
		if (contentUri != null) 
		{
			String[] proj = { MediaStore.Images.Media.DATA };
			// A null Uri gives null; when the query returns no cursor, the Uri's own path is used
			// instead.
			Cursor cursor = activity.managedQuery(contentUri, proj, null, null, null);
			if (cursor != null) 
			{
				int column_index = cursor
						.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				cursor.moveToFirst();
				res = cursor.getString(column_index);
			} 
			else 
			{
				res = contentUri.getPath();
			}
		}
		return res;
	}

	private static String broadcastMediaScan(String mediaPath) 
	{
		Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		File f = new File(mediaPath);
		Uri contentUri = Uri.fromFile(f);
		mediaScanIntent.setData(contentUri);
		activity.sendBroadcast(mediaScanIntent);
		// Returns currentPhotoPath rather than its argument; consumePendingCapture passes that
		// same field, so the two are equal there.
		return currentPhotoPath;
	}

	public static void showImageOptions(Activity act) 
	{
		activity = act;
		String[] options = { "Take Photo", "Take Photo From Gallery" };
		
		AlertDialog.Builder builder = new AlertDialog.Builder(act);
		builder.setTitle("Image Option");
		builder.setItems(options, new ImageOptionListener());
		builder.create();
		builder.show();
	}

	static File getVideoFile(Context context) 
	{
		final File path = new File(Environment.getExternalStorageDirectory(), context.getPackageName());
		if (!path.exists()) 
		{
			// mkdir creates only one level under the external storage root, and the file name is
			// always video.3gp, so each recording reuses one path.
			path.mkdir();
		}
		return new File(path, "video.3gp");
	}
	
	public static String getVideoPathFromUri(Uri uri) 
	{
		String wholeID = DocumentsContract.getDocumentId(uri);
		// The document id has the form type:id, so "video:42" gives "42" to match against the
		// media _ID.
		String id = wholeID.split(":")[1];
		String[] column = { MediaStore.Video.Media.DATA, MediaStore.Video.Media._ID };
		String sel = MediaStore.Video.Media._ID + "=?";
		Cursor cursor = activity.getContentResolver()
				.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, column, sel,
						new String[] { id }, null);
		String filePath = "";
		int columnIndex = cursor.getColumnIndex(column[0]);
		try
		{
			if (cursor.moveToFirst()) 
			{
				filePath = cursor.getString(columnIndex);
			}
		}
		finally
		{
			cursor.close();
		}
		return filePath;
	}

	public static void showVideoOptions(Activity act) 
	{
		activity = act;
		String[] options = { "Take video", "Take video from Gallery" };
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("Video Selection Options");
		builder.setItems(options, new VideoOptionListener());
		builder.create().show();
	}

	/* Photo album */
	static File createImageFile() throws IOException 
	{
		File imageF = createTempImageFile();
		currentPhotoPath = imageF.getAbsolutePath();
		return imageF;
	}

	private static File createTempImageFile() throws IOException 
	{
		String imageFileName = "IMG_"
				+ new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
		File albumF = getAlbumDir();
		return File.createTempFile(imageFileName, ".jpg", albumF);
	}

	private static File getAlbumDir() 
	{
		File storageDir = null;

		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) 
		{
			// storageLocation must be set before this runs, which ImageOptionListener does before
			// calling createImageFile; mkdirs returns false for an existing directory, so
			// existence is checked before reporting failure.
			storageDir = storageLocation.resolve(getAlbumName());
			if (storageDir != null && !storageDir.mkdirs()) 
			{
				if (!storageDir.exists()) 
				{
					Log.d("CameraSample", "failed to create directory");
					return null;
				}
			}
		} 
		else 
		{
			Log.v("Camera",
					"External storage is not mounted READ/WRITE.");
		}
		// null is returned when storage is not mounted or the folder cannot be made;
		// File.createTempFile then falls back to the default temporary directory.
		return storageDir;
	}

	private static String getAlbumName() 
	{
		return folderName;
	}

	private static String consumePendingCapture() 
	{
		String path = "";
		if (currentPhotoPath != null) 
		{
			path = broadcastMediaScan(currentPhotoPath);
			// Cleared after use, so a later capture result with no new pending path yields "".
			currentPhotoPath = null;
		}
		return path;
	}
}
