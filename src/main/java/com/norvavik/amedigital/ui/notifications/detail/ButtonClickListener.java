/*
 * Handles the detail screen's action button. It opens the notification's button link with a
 * generic VIEW intent through the app's intent launcher, then records a button-click analytics
 * event.
 */
package com.norvavik.amedigital.ui.notifications.detail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norvavik.amedigital.analytics.AnalyticsTracker;
import com.norvavik.amedigital.analytics.AppsFlyerEvent;
import com.norvavik.amedigital.model.Notification;
import com.norvavik.amedigital.util.IntentLauncher;

final class ButtonClickListener
        implements View.OnClickListener {
    final NotificationDetailActivity activity;
    final Notification notification;

    @Override
    public final void onClick(View paramView) {
        Intent localIntent = new Intent();
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, so the target activity starts in a new task.
        localIntent.addFlags(268435456);
        localIntent.setAction("android.intent.action.VIEW");
        // The link comes from the notification captured at bind time; bindViews installs this
        // listener only when the link is non-empty.
        localIntent.setData(Uri.parse(this.notification.getButtonLink()));
        IntentLauncher.instance.startActivity(this.activity, localIntent);
        AnalyticsTracker.instance.trackEvent((Context) this.activity, AppsFlyerEvent.NOTIFICATION_DETAIL_BUTTON_CLICK.getEventName());
    }

    ButtonClickListener(NotificationDetailActivity paramNotificationDetailActivity, Notification paramNotification) {
        this.activity = paramNotificationDetailActivity;
        this.notification = paramNotification;
    }
}
