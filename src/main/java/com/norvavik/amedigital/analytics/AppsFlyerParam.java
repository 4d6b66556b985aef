package com.norvavik.amedigital.analytics;

/**
 * Keys for parameters attached to AppsFlyer events, each holding its key string. getName returns
 * that key, such as "af_screen_name", while name() returns the Java identifier.
 */
public enum AppsFlyerParam {
	SCREEN_NAME( "af_screen_name");

	AppsFlyerParam(final String name) {
		this.name = name;
	}

	public final String getName() {
		return name;
	}

	private final String name;
}
