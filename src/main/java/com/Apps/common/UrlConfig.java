/*
 * Holds the server base addresses and builds page URLs: setUrl turns a page name such as "login"
 * into baseUrl followed by "login.jsp".
 */
package com.Apps.common;

public class UrlConfig {
	public static String baseUrl = "http://www.carinspect.example/app/";
	public static String wsUrl = "http://carinspect.example/ws_mmv_xml/";

	private String prefix = "";
	private String url = "";

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = UrlConfig.baseUrl + url + ".jsp";
	}

}
