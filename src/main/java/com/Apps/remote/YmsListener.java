package com.Apps.remote;

import java.util.ArrayList;

/**
 * Items are ReportItem. A failure arrives as a single item marked unsuccessful.
 */
public interface YmsListener {
	@SuppressWarnings("unchecked")
	public void onYmsListReceived(ArrayList ymsList);
}
