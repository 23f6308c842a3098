/*
 * Implemented by the Activity that starts an XmlPostTask, because the task casts its callback to
 * Activity.
 */
package com.Apps.net;

import org.xmlpull.v1.XmlPullParser;

/**
 * Receives the parser over the reply of an XmlPostTask, or null when the post failed
 * (XmlPostTask.status then says why).
 */
public interface XmlCallback {
	public void onXmlParsed(XmlPullParser parser);
}
