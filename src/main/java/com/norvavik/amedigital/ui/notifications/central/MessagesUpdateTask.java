/*
 * Runnable that pushes a new message list into the activity's adapter when it runs. If the
 * activity has no adapter yet, the list is dropped.
 */
package com.norvavik.amedigital.ui.notifications.central;

import java.util.List;

final class MessagesUpdateTask
        implements Runnable {
    final NotificationsCentralActivity activity;
    final List messages;

    @Override
    public final void run() {
        NotificationsAdapter notificationsAdapter = this.activity.getAdapter();
        if (notificationsAdapter != null) {
            notificationsAdapter.updateMessages(this.messages);
        }
    }

    MessagesUpdateTask(NotificationsCentralActivity paramNotificationsCentralActivity, List paramList) {
        this.activity = paramNotificationsCentralActivity;
        this.messages = paramList;
    }
}
