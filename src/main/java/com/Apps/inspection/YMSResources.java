/*
 * Lazily created singleton that returns two fixed colour ints; getInstance is synchronized, so
 * concurrent first calls share one instance.
 */
package com.Apps.inspection;

import android.graphics.Color;

/**
 * Text colours for the form buttons: white on locked (grey) buttons, the primary colour on
 * enabled ones.
 */
public class YMSResources {

	private static YMSResources instance;

	public static synchronized YMSResources getInstance() {
		if (instance == null) {
			instance = new YMSResources();
		}
		return instance;
	}

	public int whiteColor() {
		return Color.WHITE;
	}

	public int primaryColor() {
		// Returns plain black.
		return Color.BLACK;
	}
}
