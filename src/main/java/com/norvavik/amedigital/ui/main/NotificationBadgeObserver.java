/*
 * Tracks the pending-message flag on the activity and updates the notification badge from it.
 */
package com.norvavik.amedigital.ui.main;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ResourceIds;

final class NotificationBadgeObserver implements Observer<Boolean> {
    final MainActivity activity;

    NotificationBadgeObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean flag) {
        activity.setPendingFlag(flag);
        // Only a true flag rewrites the text, to the unread count plus one; false or null leaves
        // the previous text in place.
        if (Boolean.TRUE.equals(activity.getPendingFlag())) {
            TextView badge = (TextView) activity._$_findCachedViewById(ResourceIds.icHasNotification);
            badge.setText(String.valueOf(activity.getUnreadMessageCount() + 1));
        }
        TextView badge = (TextView) activity._$_findCachedViewById(ResourceIds.icHasNotification);
        TextView badgeText = (TextView) activity._$_findCachedViewById(ResourceIds.icHasNotification);
        // Visibility follows whatever text the badge holds and hides it at zero; the text must be
        // a decimal integer, or parseInt throws NumberFormatException.
        badge.setVisibility(Integer.parseInt(badgeText.getText().toString()) == 0 ? View.GONE : View.VISIBLE);
    }
}
