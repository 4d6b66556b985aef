/*
 * Inbox refresh listener that marks one notification read after the SDK refreshes the inbox. On a
 * successful refresh it scans the current inbox for the first message whose custom id key equals
 * the registrar's notification id. If it finds one, it asks the inbox manager to mark that message
 * read. A failed refresh or no match does nothing.
 */
package com.norvavik.amedigital.ui.notifications.detail;

import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.messages.inbox.InboxMessage;
import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

final class MarkReadCallback implements InboxMessageManager.InboxRefreshListener {
    final MarkReadRegistrar owner;
    final MarketingCloudSdk sdk;

    @Override
    public final void onRefreshComplete(boolean z) {
        if (z) {
            MarketingCloudSdk marketingCloudSdk = this.sdk;
            InboxMessageManager manager = marketingCloudSdk.getInboxMessageManager();
            Iterable<InboxMessage> messages = manager.getMessages();
            InboxMessage found = null;
            for (InboxMessage message : messages) {
                String str = null;
                Map<String, String> keys = message.customKeys();
                if (keys != null) {
                    str = keys.get("id");
                }
                // A null-tolerant comparison: a message with no id key matches only when the
                // notification's id is null as well.
                if (Intrinsics.areEqual(str, this.owner.notification.getId())) {
                    found = message;
                    break;
                }
            }
            if (found != null) {
                marketingCloudSdk.getInboxMessageManager().setMessageRead(found);
            }
        }
    }

    MarkReadCallback(MarkReadRegistrar markReadRegistrar, MarketingCloudSdk marketingCloudSdk) {
        this.owner = markReadRegistrar;
        this.sdk = marketingCloudSdk;
    }
}
