/*
 * Plain static string slots with no methods and no locking, so any screen reads the value last
 * written by any other. Every slot starts null and nothing here resets it, so a slot not yet
 * captured reads null and an earlier capture stays until overwritten.
 */
package com.Apps.camera;

/**
 * Static holder for the captured media paths, one slot per photo plus the video, shared by the
 * camera screens and the upload pages. The fields outlive any one activity.
 */
public class CameraPaths {
	public static String frontPath;
	public static String rearPath;
	public static String leftPath;
	public static String rightPath;
	public static String interiorFrontPath;
	public static String interiorRearPath;
	public static String speedometerPath;
	public static String enginePath;
	public static String chassisPath;
	public static String chassisImpPath;
	public static String tyre1Path;
	public static String tyre2Path;
	public static String tyre3Path;
	public static String tyre4Path;
	public static String videoPath;

	/**
	 * Set per capture and kept apart from the named slots; nothing here copies it into one of
	 * them.
	 */
	public static String currentPhotoPath;
	// "2" photo, "4" video.
	public static String requestType;
	// VideoCapture stores the recorded path only in mode "3", and CamTestSavePhotoTask hands the
	// photo path on only when the flag is "1"; the image page's chooser sets them.
	public static String captureMode;
	public static String imageCaptureFlag;
}
