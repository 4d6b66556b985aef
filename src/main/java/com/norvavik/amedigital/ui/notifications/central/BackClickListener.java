/*
 * Click listener for the notification centre's back icon: a tap calls the activity's
 * onBackPressed, just like the system back key.
 */
package com.norvavik.amedigital.ui.notifications.central;

import android.view.View;

final class BackClickListener
        implements View.OnClickListener {
    final NotificationsCentralActivity activity;

    @Override
    public final void onClick(View paramView) {
        this.activity.onBackPressed();
    }

    BackClickListener(NotificationsCentralActivity paramNotificationsCentralActivity) {
        this.activity = paramNotificationsCentralActivity;
    }
}
