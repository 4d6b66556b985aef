package com.norvavik.amedigital.analytics;

/**
 * Keys for parameters attached to AppsFlyer events, each holding its key string.
 */
public enum AppsFlyerParam {
	SCREEN_NAME( "af_screen_name");

	AppsFlyerParam(final String name) {
		this.name = name;
	}

	private final String name;
}
