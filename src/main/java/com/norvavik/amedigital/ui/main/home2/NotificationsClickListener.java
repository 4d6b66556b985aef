/*
 * Click handler that opens NotificationsCentralActivity through IntentLauncher and then records a
 * spontaneous notification click with AnalyticsTracker.
 */
package com.norvavik.amedigital.ui.main.home2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norvavik.amedigital.analytics.AnalyticsTracker;
import com.norvavik.amedigital.analytics.AppsFlyerEvent;
import com.norvavik.amedigital.ui.notifications.central.NotificationsCentralActivity;
import com.norvavik.amedigital.util.IntentLauncher;

import kotlin.jvm.internal.Intrinsics;

final class NotificationsClickListener implements View.OnClickListener {
    final HomeMyAccountFragment fragment;

    @Override
    public final void onClick(View it) {
        // The activity serves both as the launch source and as the intent's context.
        IntentLauncher.instance.startActivity(this.fragment.getActivity(), new Intent(this.fragment.getActivity(), NotificationsCentralActivity.class));
        AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
        // requireActivity() throws if the fragment is no longer attached. This runs after the
        // launch request, so the navigation has already been asked for by the time the tracking
        // call can fail.
        FragmentActivity requireActivity = this.fragment.requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(requireActivity, "this.requireActivity()");
        // The event is reported by the name AppsFlyerEvent.NOTIFICATION_SPONTANEOUS_CLICK
        // supplies.
        analyticsTracker.trackEvent((Context) requireActivity, AppsFlyerEvent.NOTIFICATION_SPONTANEOUS_CLICK.getEventName());
    }

    NotificationsClickListener(HomeMyAccountFragment myAccountFragment) {
        this.fragment = myAccountFragment;
    }
}
