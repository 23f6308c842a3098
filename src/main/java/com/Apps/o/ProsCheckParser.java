/*
 * Turns a pull-parser event stream into a list of ProsCheckRecord objects. A "pros-check" start
 * tag creates a record, and child tags such as yms_id, contract_no, reg_no, make, model, location,
 * branchcode and record fill it with URL-decoded, trimmed text. The "pros-check" end tag appends
 * the record. parse consumes the parser up to the end of the document.
 */
package com.Apps.o;

import android.annotation.SuppressLint;

import com.Apps.n.ProsCheckRecord;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ProsCheckParser {

	private XmlPullParser parser;

	public ProsCheckParser(XmlPullParser parser) {
		this.parser = parser;
	}

	@SuppressLint("DefaultLocale")
	public List parse() {
		List list = new ArrayList();
		ProsCheckRecord prosCheck = null;
		try {
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					String tagName = parser.getName();
					if (tagName != null) {
						if (tagName.equals("pros-check")) {
							prosCheck = new ProsCheckRecord();
						} else if (tagName.equals("yms_id")) {
							// nextText reads the element's text and leaves the parser on its end
							// tag, so the next() at the bottom of the loop moves past this
							// element.
							prosCheck.setYmsId(URLDecoder.decode(parser.nextText(), "UTF-8").trim());
						} else if (tagName.equals("contract_no")) {
							prosCheck.setContractNo(URLDecoder.decode(parser.nextText(), "UTF-8").trim());
						} else if (tagName.equals("reg_no")) {
							prosCheck.setRegNo(URLDecoder.decode(parser.nextText(), "UTF-8").trim());
						} else if (tagName.equals("make")) {
							prosCheck.setMake(URLDecoder.decode(parser.nextText(), "UTF-8").trim());
						} else if (tagName.equals("model")) {
							prosCheck.setModel(URLDecoder.decode(parser.nextText(), "UTF-8").trim());
						} else if (tagName.equals("location")) {
							prosCheck.setLocation(URLDecoder.decode(parser.nextText(), "UTF-8").trim());
						} else if (tagName.equals("branchcode")) {
							prosCheck.setBranchCode(URLDecoder.decode(parser.nextText(), "UTF-8").trim());
						}
						// This is a separate if outside the chain above. "record" matches none of
						// those names, so only one branch runs for any tag.
						if (tagName.equals("record")) {
							prosCheck.setRecord(URLDecoder.decode(parser.nextText(), "UTF-8").trim());
						}
					}
					break;
				case XmlPullParser.END_TAG:
					tagName = parser.getName();
					if (tagName != null && tagName.equals("pros-check")) {
						list.add(prosCheck);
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
