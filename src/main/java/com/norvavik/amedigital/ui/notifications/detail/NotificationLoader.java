/*
 * SDK-ready listener for a notification known only by id. Once the Marketing Cloud SDK is
 * available, it refreshes the inbox and passes itself, carrying the activity and the id, to
 * OpenNotificationCallback.
 */
package com.norvavik.amedigital.ui.notifications.detail;

import com.salesforce.marketingcloud.MarketingCloudSdk;

final class NotificationLoader implements MarketingCloudSdk.WhenReadyListener {
    final NotificationDetailActivity activity;
    final String notificationId;

    @Override
    public final void ready(MarketingCloudSdk marketingCloudSdk) {
        // The callback reads activity and notificationId back through this loader, so both fields
        // must be set before ready runs.
        marketingCloudSdk.getInboxMessageManager().refreshInbox(new OpenNotificationCallback(this, marketingCloudSdk));
    }

    NotificationLoader(NotificationDetailActivity notificationDetailActivity, String str) {
        this.activity = notificationDetailActivity;
        this.notificationId = str;
    }
}
