/*
 * Inbox refresh listener that turns a notification id into a message and shows it. After a
 * successful refresh it takes the first inbox message whose id key equals the loader's id. A match
 * is converted to a Notification, rendered and marked read; no match shows the error view. A
 * failed refresh does nothing, so the screen keeps whatever it showed before.
 */
package com.norvavik.amedigital.ui.notifications.detail;

import com.norvavik.amedigital.model.Notification;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.messages.inbox.InboxMessage;
import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

final class OpenNotificationCallback
        implements InboxMessageManager.InboxRefreshListener {
    final NotificationLoader owner;
    final MarketingCloudSdk sdk;

    @Override
    public final void onRefreshComplete(boolean paramBoolean) {
        if (paramBoolean) {
            MarketingCloudSdk marketingCloudSdk = this.sdk;
            InboxMessage found = null;
            for (InboxMessage message : marketingCloudSdk.getInboxMessageManager().getMessages()) {
                String id = null;
                Map<String, String> values = message.customKeys();
                if (values != null) {
                    id = values.get("id");
                }
                // A null-tolerant comparison; the loader's id is never null here because
                // loadNotification shows the error instead of creating a loader.
                if (Intrinsics.areEqual(id, this.owner.notificationId)) {
                    found = message;
                    break;
                }
            }
            if (found != null) {
                Notification localNotification = this.owner.activity.toNotification(found);
                // A matched message with no key map converts to null. Then nothing is rendered or
                // marked read, and the return below also skips the error view.
                if (localNotification != null) {
                    NotificationDetailActivity.renderNotification(this.owner.activity, localNotification);
                    // The message is marked read only after it has been rendered successfully.
                    marketingCloudSdk.getInboxMessageManager().setMessageRead(found);
                }
                return;
            }
            NotificationDetailActivity.showError(this.owner.activity);
        }
    }

    OpenNotificationCallback(NotificationLoader paramNotificationLoader, MarketingCloudSdk paramMarketingCloudSdk) {
        this.owner = paramNotificationLoader;
        this.sdk = paramMarketingCloudSdk;
    }
}
