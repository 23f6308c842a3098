/*
 * Turns a pull-parser event stream into a list of GarageRecord objects. Each "yard-code" start tag
 * begins a new record, the garage_code, garage_name and record tags fill it with URL-decoded,
 * trimmed text, and the matching end tag appends it. parse reads the parser from its current event
 * through to the end of the document.
 */
package com.Apps.o;

import android.annotation.SuppressLint;

import com.Apps.n.GarageRecord;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GarageParser {

	private XmlPullParser parser;

	public GarageParser(XmlPullParser parser) {
		this.parser = parser;
	}

	@SuppressLint("DefaultLocale")
	public List parse() {
		List list = new ArrayList();
		GarageRecord garage = null;
		try {
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					String tagName = parser.getName();
					if (tagName != null) {
						if (tagName.equals("yard-code")) {
							garage = new GarageRecord();
						} else if (tagName.equals("garage_code")) {
							// URLDecoder turns "+" into a space and %xx sequences into UTF-8
							// characters. For example, "Main+Yard" becomes "Main Yard".
							garage.setGarageCode(URLDecoder.decode(parser.nextText(), "UTF-8").trim());
						} else if (tagName.equals("garage_name")) {
							garage.setGarageName(URLDecoder.decode(parser.nextText(), "UTF-8").trim());
						} 
						// This is a separate if rather than part of the chain above. The tag names
						// all differ, so at most one branch matches.
						if (tagName.equals("record")) {
							garage.setRecord(URLDecoder.decode(parser.nextText(), "UTF-8").trim());
						}
					}
					break;
				case XmlPullParser.END_TAG:
					tagName = parser.getName();
					if (tagName != null && tagName.equals("yard-code")) {
						list.add(garage);
					}
					break;
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
			list.clear();
		} catch (IOException e) {
			e.printStackTrace();
			list.clear();
		}
		// After an error this is empty, so a cut-off list never passes for the whole one.
		return list;

	}
}
