/*
 * Names the AppsFlyer events the app sends, each constant holding the event string AppsFlyer
 * receives, read through getEventName. AnalyticsTracker sends SCREEN_VIEW from trackScreen, and
 * its trackAmeEvent accepts any constant, also reporting a Forter login for LOGIN and
 * LOGIN_FINGERPRINT.
 */
package com.norvavik.amedigital.analytics;

public enum AppsFlyerEvent {
	SCREEN_VIEW("af_screen_view"),
	LOGIN("af_login"),
	LOGIN_FINGERPRINT("af_login_fingerprint"),
	LOGIN_DEEPLINK("af_login_deeplink"),
	COMPLETE_REGISTRATION("af_complete_registration"),
	OPEN_APP("af_open_app"),
	HAS_REGISTERED_CARD("af_has_registered_card"),
	HAS_TRANSACTIONED("af_has_transactioned"),

	// notifications
	LOCAL_NOTIFICATION_OPEN_APP("af_click_local_notification_open_app"),
	LOCAL_IMMEDIATE_NOTIFICATION_OPEN_APP("af_click_immediate_local_notification_open_app"),
	NOTIFICATION_SPONTANEOUS_CLICK("af_notification_spontaneous_click"),
	NOTIFICATION_DETAIL_BUTTON_CLICK("af_notification_detail_button_click"),
	LOCAL_NOTIFICATION_DESTINY_LOGIN("af_click_local_notification_destiny_login"),
	LOCAL_NOTIFICATION_DESTINY_REGISTER("af_click_local_notification_destiny_register");

	AppsFlyerEvent(final String eventName) {
		this.eventName = eventName;
	}

	public final String getEventName() {
		return eventName;
	}

	final private String eventName;
}
