/*
 * Click listener for the notification detail screen's back icon: a tap calls the activity's
 * onBackPressed, matching the system back key.
 */
package com.norvavik.amedigital.ui.notifications.detail;

import android.view.View;

final class BackClickListener
        implements View.OnClickListener {
    final NotificationDetailActivity activity;

    @Override
    public final void onClick(View paramView) {
        this.activity.onBackPressed();
    }

    BackClickListener(NotificationDetailActivity paramNotificationDetailActivity) {
        this.activity = paramNotificationDetailActivity;
    }
}
