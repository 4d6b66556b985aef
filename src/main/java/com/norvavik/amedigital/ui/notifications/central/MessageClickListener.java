/*
 * Row click listener that captures one inbox message when a row is bound. When the row is tapped,
 * it passes that message to the click function.
 */
package com.norvavik.amedigital.ui.notifications.central;

import android.view.View;

import com.salesforce.marketingcloud.messages.inbox.InboxMessage;

import kotlin.jvm.functions.Function1;

final class MessageClickListener
        implements View.OnClickListener {
    final NotificationsAdapter.NotificationViewHolder adapter;
    final InboxMessage message;
    final Function1 clickListener;

    @Override
    public final void onClick(View paramView) {
        // The message is fixed when the listener is built, so each bind installs a fresh listener
        // that carries the row's current message.
        this.clickListener.invoke(this.message);
    }

    MessageClickListener(NotificationsAdapter.NotificationViewHolder paramNotificationViewHolder,
                         InboxMessage paramInboxMessage, Function1 paramFunction1) {
        this.adapter = paramNotificationViewHolder;
        this.message = paramInboxMessage;
        this.clickListener = paramFunction1;
    }
}
