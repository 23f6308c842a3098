/*
 * Turns a pull-parser event stream into a list of VehicleInfo objects. Start tags named ve, vd, ai
 * or ra each open a new record. The title and vehi_ tags fill the latest record with URL-decoded,
 * trimmed text, and an end tag with any of those four names appends it. The yms tag is passed over
 * at both its start and its end.
 */
package com.Apps.o;

import android.annotation.SuppressLint;

import com.Apps.n.VehicleInfo;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VehicleInfoParser {

	private XmlPullParser parser;

	public VehicleInfoParser(XmlPullParser parser) {
		this.parser = parser;
	}

	@SuppressLint("DefaultLocale")
	public List parse() {
		List list = new ArrayList();
		VehicleInfo vehicle = null;
		try {
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					String tagName = parser.getName();
					if (tagName != null && !tagName.equals("yms")) {
						// All four names are treated alike. The list therefore holds records from
						// each section in document order, with no field saying which name they
						// came from.
						if ((tagName.equals("ve"))||(tagName.equals("vd"))||(tagName.equals("ai"))||(tagName.equals("ra"))) {
							vehicle = new VehicleInfo();
						} else if (tagName.equals("title")) {
							// Decoding comes before trimming. For example, "+Good%2C+" decodes to
							// " Good, " and is stored as "Good,".
							vehicle.setTitle(URLDecoder.decode(parser.nextText(), "UTF-8").trim());
							
						} else if (tagName.equals("vehi_key")) {
							vehicle.setVehicleKey(URLDecoder.decode(parser.nextText(), "UTF-8").trim());
						} else if (tagName.equals("vehi_tyre")) {
							vehicle.setTyre(URLDecoder.decode(parser.nextText(), "UTF-8").trim());
						} else if (tagName.equals("vehi_engine")) {
							vehicle.setEngine(URLDecoder.decode(parser.nextText(), "UTF-8").trim());
						} else if (tagName.equals("vehi_battery")) {
							vehicle.setBattery(URLDecoder.decode(parser.nextText(), "UTF-8").trim());
						} else if (tagName.equals("vehi_condition")) {
							vehicle.setCondition(URLDecoder.decode(parser.nextText(), "UTF-8").trim()); 
						} else if (tagName.equals("vehi_start_cond")) {
							vehicle.setStartCondition(URLDecoder.decode(parser.nextText(), "UTF-8").trim());
						}
					}
					break;
				case XmlPullParser.END_TAG:
					tagName = parser.getName();
					if (tagName != null && !tagName.equals("yms")) {
						if ((tagName.equals("ve"))||(tagName.equals("vd"))||(tagName.equals("ai"))||(tagName.equals("ra"))) {
							list.add(vehicle);
						}
					}
					break;
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return list;

	}
}
