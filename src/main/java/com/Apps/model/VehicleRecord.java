/*
 * The upload reply's stored URLs for ten photos, four tyre photos and one video, plus three
 * identifying strings.
 */
package com.Apps.model;

/**
 * The stored file URLs returned by the image upload, posted on as path1..path15.
 */
public class VehicleRecord {
	public String uniqueId, referenceId, label;
	public String front, rear, left, right, int1, int2, eroom, chassis, cimp, smeter;
	public String tyre1, tyre2, tyre3, tyre4, video;
}
