package com.norvavik.amedigital.ui.notifications.central;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.StringUtilsKt;
import com.norvavik.amedigital.util.DateUtils;
import com.salesforce.marketingcloud.messages.inbox.InboxMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * RecyclerView adapter for the notification inbox. It keeps its own list of inbox messages, which
 * updateMessages replaces wholesale and then signals with a full refresh. Each row reads title,
 * short text and id from the message's custom key map and formats the send date. It marks the read
 * state as the selected state and hides the separator on the row whose id matches the last
 * message. It also installs a listener that passes the message to the shared click function.
 */
public final class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.NotificationViewHolder> {
    private final String tag;
    private Function1<? super InboxMessage, Unit> clickListener;
    /**
     * Owned list: callers' lists are copied into it and never kept, so clearing it never touches a
     * caller's list.
     */
    private List<InboxMessage> messages;

    @Override
    public NotificationViewHolder onCreateViewHolder(final ViewGroup parent, final int n) {
        return new NotificationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.central_notifications_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final NotificationViewHolder notificationViewHolder, final int n) {
        // Position n indexes the adapter's current copy, whose size getItemCount reports.
        notificationViewHolder.bind(this.messages.get(n), this.clickListener);
    }

    @Override
    public int getItemCount() {
        return this.messages.size();
    }

    public NotificationsAdapter(final List<InboxMessage> list, final Function1<? super InboxMessage, Unit> clickListener) {
        this.clickListener = clickListener;
        this.messages = new ArrayList<>();
        this.tag = NotificationsAdapter.class.getSimpleName();
        // Runs only after messages is assigned, because updateMessages clears and refills that
        // list.
        this.updateMessages(list);
    }

    public final void updateMessages(final List<? extends InboxMessage> list) {
        // Any exception, such as a null list reaching addAll, is logged and swallowed. By then the
        // list may already be cleared, and notifyDataSetChanged is skipped.
        try {
            this.messages.clear();
            this.messages.addAll(list);
            this.notifyDataSetChanged();
        }
        catch (Exception ex) {
            Log.e(this.tag, "Failed to build our data lists to populate the adapter.", ex);
        }
    }

    public final class NotificationViewHolder extends RecyclerView.ViewHolder {
        public NotificationViewHolder(View view) {
            super(view);
        }

        /**
         * A message with no key map binds as one with empty keys, so a recycled row keeps nothing
         * of the previous item.
         */
        public final void bind(final InboxMessage inboxMessage, final Function1<? super InboxMessage, Unit> function1) {
            final Map<String, String> keys = inboxMessage.customKeys() != null ? inboxMessage.customKeys() : Collections.<String, String>emptyMap();
            if (keys != null) {
                View itemView = super.itemView;
                // A missing title key gives null text, which clears the row's title instead of
                // leaving a recycled row's old one.
                final String title = keys.get("title");
                ((TextView) itemView.findViewById(ResourceIds.notificationTitle)).setText(title != null ? StringUtilsKt.toHtml(title) : null);
                itemView = super.itemView;
                final String smallText = keys.get("smallText");
                ((TextView) itemView.findViewById(ResourceIds.notificationMessage)).setText(smallText != null ? StringUtilsKt.toHtml(smallText) : null);
                itemView = super.itemView;
                final TextView textView = (TextView) itemView.findViewById(ResourceIds.notificationDate);
                final Date date = inboxMessage.sendDateUtc();
                CharSequence formatDayMonth;
                if (date != null) {
                    // A null send date also sets null, so the date field is blanked rather than
                    // kept from an earlier item.
                    formatDayMonth = DateUtils.INSTANCE.formatDayMonth(date);
                }
                else {
                    formatDayMonth = null;
                }
                textView.setText(formatDayMonth);
                // A new listener is set on every bind, so a recycled row never sends the previous
                // item's message.
                super.itemView.setOnClickListener(new MessageClickListener(this, inboxMessage, function1));
                final View itemView2 = super.itemView;
                final View viewById = itemView2.findViewById(ResourceIds.notificationSeparator);
                byte visibility;
                // The last item of the list has no separator
                if (this.isLastMessageId(keys.get("id"))) {
                    // 8 is View.GONE, so the separator takes no space; 0 below is View.VISIBLE.
                    visibility = 8;
                }
                else {
                    visibility = 0;
                }
                viewById.setVisibility(visibility);
                final View itemView3 = super.itemView;
                // Read messages show the row in the selected state; setting it on every bind also
                // resets recycled rows.
                itemView3.setSelected(inboxMessage.read());
            }
        }

        /**
         * Compares the given id with the id key of the final message, so the list must be
         * non-empty, which holds while rows are being bound. For example, with ids a, b, c only c
         * matches. Any row with the same id as the last, or any row without an id when the last
         * also lacks one (null equals null), also counts as last.
         */
        private final boolean isLastMessageId(final String s) {
            final Map<String, String> keys = NotificationsAdapter.this.messages.get(NotificationsAdapter.this.messages.size() - 1).customKeys();
            return Intrinsics.areEqual(s, (keys != null) ? keys.get("id") : null);
        }
    }
}
