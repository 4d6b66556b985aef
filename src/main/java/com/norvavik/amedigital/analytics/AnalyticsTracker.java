/*
 * Reports app analytics to three SDKs from one singleton, reached through instance. trackScreen is
 * the screen path: it sets the current screen in Firebase Analytics, sends an AppsFlyer
 * screen-view event through trackScreenView, then passes the name to trackScreenName, which tells
 * Forter only about the account screen. trackEvent and trackAmeEvent send AppsFlyer events, and
 * trackAmeEvent also flags logins to Forter, while trackForterEvent and trackFraudType go to
 * Forter alone. The user id stored in Hawk is attached as the AppsFlyer customer id whenever one
 * is set.
 */
package com.norvavik.amedigital.analytics;

import android.app.Activity;
import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.forter.mobile.fortersdk.ForterSDK;
import com.forter.mobile.fortersdk.models.NavigationType;
import com.forter.mobile.fortersdk.models.TrackType;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.orhanobut.hawk.Hawk;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class AnalyticsTracker {
	/**
	 * Refreshed from FirebaseAnalytics.getInstance on every tracked screen and read only within
	 * trackScreen.
	 */
	private static FirebaseAnalytics firebaseAnalytics;
	public static final AnalyticsTracker instance = new AnalyticsTracker();
	private AnalyticsTracker() {

	}


	private final void trackScreenView(final Activity activity, final String screenName) {
		final Map<String, Object> params = new HashMap<>();

		// Hawk returns "" when no user id is stored; the customer id is then left out rather than
		// sent empty.
		final String user = Hawk.get("KEY_USER_ID", "");
		if (!Intrinsics.areEqual(user, "")) {
			Intrinsics.checkExpressionValueIsNotNull(user, "user");
			params.put("af_customer_user_id", user);
		}
		params.put(AppsFlyerParam.SCREEN_NAME.getName(), screenName);
		AppsFlyerLib.getInstance().trackEvent(activity, AppsFlyerEvent.SCREEN_VIEW.getEventName(), params);
	}

	public final void trackScreen(final Activity activity, final String screenName) {
		Intrinsics.checkParameterIsNotNull(activity, "activity");
		Intrinsics.checkParameterIsNotNull(screenName, "screenName");
		// SCREEN_NOT_TRACKING is what ScreenNames returns for a class with no mapping, so unmapped
		// screens reach none of the three SDKs.
		if (!Intrinsics.areEqual(screenName, "SCREEN_NOT_TRACKING")) {
			final FirebaseAnalytics instance = FirebaseAnalytics.getInstance(activity);
			Intrinsics.checkExpressionValueIsNotNull(instance, "FirebaseAnalytics.getInstance(activity)");
			firebaseAnalytics = instance;
			final FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;
			if (firebaseAnalytics == null) {
				Intrinsics.throwUninitializedPropertyAccessException("mFirebaseAnalytics");
				throw null;
			}
			firebaseAnalytics.setCurrentScreen(activity, screenName, null);
			trackScreenView(activity, screenName);
			trackScreenName(screenName);
		}
	}


	public final void trackScreenName(String screenName) {
		Intrinsics.checkParameterIsNotNull(screenName, "screenName");
		String resolvedName = ScreenNames.resolver.findActivityName(screenName);
		if (!Intrinsics.areEqual(resolvedName, "")) {
			if (Intrinsics.areEqual(resolvedName, "HomeMyAccountFragment")) {
				ForterSDK.getInstance().trackNavigation(NavigationType.APP, resolvedName);
			}
		}

	}

	public final void trackEvent(final Context context,final String eventName) {
		Intrinsics.checkParameterIsNotNull(context, "context");
		Intrinsics.checkParameterIsNotNull(eventName, "eventName");
		final HashMap<String, Object> params = new HashMap<>();
		final String user = Hawk.get("KEY_USER_ID", "");
		if (!Intrinsics.areEqual(user, "")) {
			// Unlike trackAmeEvent, this adds the stored user id; the event carries no other
			// parameters.
			params.put("af_customer_user_id", user);
		}
		final AppsFlyerLib appsFlyerLib = AppsFlyerLib.getInstance();
		appsFlyerLib.trackEvent(context, eventName, params);
	}

	public final void trackAmeEvent(final Context context, final AppsFlyerEvent ameEvent, final HashMap<String, Object> parameters) {
		Intrinsics.checkParameterIsNotNull(context, "context");
		Intrinsics.checkParameterIsNotNull(ameEvent, "ameEvent");
		Intrinsics.checkParameterIsNotNull(parameters, "parameters");
		final AppsFlyerLib appsFlyerLib = AppsFlyerLib.getInstance();
		appsFlyerLib.trackEvent(context, ameEvent.getEventName(), parameters);
		// Both login variants report the same Forter login action; LOGIN_DEEPLINK and every other
		// event go to AppsFlyer only.
		switch (ameEvent) {
		case LOGIN:
			ForterSDK.getInstance().trackAction(TrackType.ACCOUNT_LOGIN);
			break;
		case LOGIN_FINGERPRINT:
			ForterSDK.getInstance().trackAction(TrackType.ACCOUNT_LOGIN);
			break;
		default:
			break;
		}
	}

	public final void trackForterEvent(final TrackType trackType,final ForterEvent forterEvent) {
		Intrinsics.checkParameterIsNotNull(trackType, "trackType");
		Intrinsics.checkParameterIsNotNull(forterEvent, "forterEvent");
		// The event's string rides along as extra data, whereas trackFraudType sends the action
		// type alone.
		ForterSDK.getInstance().trackAction(trackType, forterEvent.getEventName());
	}
	public final void trackFraudType(final TrackType trackType) {
		Intrinsics.checkParameterIsNotNull(trackType, "trackType");
		ForterSDK.getInstance().trackAction(trackType);
	}
}
