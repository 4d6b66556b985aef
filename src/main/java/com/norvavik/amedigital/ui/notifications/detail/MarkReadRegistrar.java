/*
 * Waits for the Marketing Cloud SDK to be ready, then refreshes the inbox. It hands the result to
 * a callback that marks this notification read.
 */
package com.norvavik.amedigital.ui.notifications.detail;

import com.norvavik.amedigital.model.Notification;
import com.salesforce.marketingcloud.MarketingCloudSdk;

final class MarkReadRegistrar implements MarketingCloudSdk.WhenReadyListener {
    final Notification notification;

    @Override
    public final void ready(MarketingCloudSdk marketingCloudSdk) {
        marketingCloudSdk.getInboxMessageManager().refreshInbox(new MarkReadCallback(this, marketingCloudSdk));
    }

    MarkReadRegistrar(Notification notification) {
        this.notification = notification;
    }
}
