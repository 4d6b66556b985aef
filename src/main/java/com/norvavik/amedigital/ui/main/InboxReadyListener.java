/*
 * Runs once the Marketing Cloud SDK is ready, stores the inbox unread count on the activity and
 * refreshes the notification badge from it.
 */
package com.norvavik.amedigital.ui.main;

import android.view.View;
import android.widget.TextView;

import com.norvavik.amedigital.ResourceIds;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager;

final class InboxReadyListener implements MarketingCloudSdk.WhenReadyListener {
    final MainActivity activity;

    InboxReadyListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void ready(MarketingCloudSdk marketingCloudSdk) {
        InboxMessageManager inboxMessageManager = marketingCloudSdk.getInboxMessageManager();
        activity.setUnreadMessageCount(inboxMessageManager.getUnreadMessageCount());
        // badge shows the inbox count plus one when a chat message is pending
        TextView badge = (TextView) activity._$_findCachedViewById(ResourceIds.icHasNotification);
        // Example: 3 unread with the pending flag true gives "4"; 0 unread with the flag false or
        // null gives "0".
        badge.setText(String.valueOf(activity.getUnreadMessageCount()
                + (Boolean.TRUE.equals(activity.getPendingFlag()) ? 1 : 0)));
        TextView badgeView = (TextView) activity._$_findCachedViewById(ResourceIds.icHasNotification);
        TextView badgeText = (TextView) activity._$_findCachedViewById(ResourceIds.icHasNotification);
        // The text was just set to a decimal number, so parsing it here does not fail; a count of
        // zero hides the badge and anything else shows it.
        badgeView.setVisibility(Integer.parseInt(badgeText.getText().toString()) == 0 ? View.GONE : View.VISIBLE);
    }
}
