/*
 * Shows one notification in detail. onCreate inflates the layout and wires the back icon, and each
 * onStart then loads the notification. A parcelable notification in the intent is bound at once
 * and marked read through the SDK. Otherwise an id is taken from an id extra or from the last path
 * segment of the intent's data URI, and the loader callbacks resolve it against the refreshed
 * inbox. Those callbacks call back into renderNotification or showError. Views are reached through
 * a lazy map from id to view.
 */
package com.norvavik.amedigital.ui.notifications.detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.StringUtilsKt;
import com.norvavik.amedigital.model.Notification;
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity;
import com.norvavik.amedigital.util.DateUtils;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.messages.inbox.InboxMessage;
import com.squareup.picasso.Picasso;

import kotlin.collections.CollectionsKt;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NotificationDetailActivity extends SessionBaseActivity {
    /**
     * Looks each id up once while it resolves to a view and reuses the cached view after that. A
     * null result is stored but retried, since null fails the cache check.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    private final void loadNotification() {
        // Null when the extra is absent, which sends loading down the id-based path below.
        Notification notification = (Notification) getIntent().getParcelableExtra("KEY_EXTRA_NOTIFICATION");
        List<String> pathSegments;
        if (notification != null) {
            bindViews(notification);
            MarketingCloudSdk.requestSdk(new MarkReadRegistrar(notification));
        } else {
            String notificationsFromGCM = null;
            // An id extra takes precedence over the data URI. If the extra is present but holds no
            // string, the id stays null and the error view is shown.
            if (getIntent().hasExtra("KEY_EXTRA_NOTIFICATION_ID")) {
                notificationsFromGCM = getIntent().getStringExtra("KEY_EXTRA_NOTIFICATION_ID");
            } else {
                // Otherwise the id comes from the deep link's path
                Intent intent = getIntent();
                Uri data = intent.getData();
                // For example, a data URI with path /notifications/123 yields 123. A missing URI
                // or one with no path segments yields null, since lastOrNull on an empty list is
                // null.
                String str = (data == null || (pathSegments = data.getPathSegments()) == null)
                        ? null
                        : CollectionsKt.lastOrNull(pathSegments);
                if (str != null) {
                    Intent intent2 = getIntent();
                    Uri data2 = intent2.getData();
                    notificationsFromGCM = (data2 == null || (pathSegments = data2.getPathSegments()) == null)
                            ? null
                            : CollectionsKt.lastOrNull(pathSegments);
                }
            }
            if (notificationsFromGCM == null) {
                showErrorMessage();
            } else {
                // Resolution continues later: NotificationLoader refreshes the inbox once the SDK
                // is ready, and OpenNotificationCallback then renders or shows the error.
                MarketingCloudSdk.requestSdk(new NotificationLoader(this, notificationsFromGCM));
            }
        }
    }

    private final void hideEmptyView() {
        View findCachedView = findCachedView(ResourceIds.includeEmpty);
        findCachedView.setVisibility(8);
    }

    private final void bindBackButton() {
        ((ImageView) findCachedView(ResourceIds.ivBackNotification)).setOnClickListener(new BackClickListener(this));
    }

    private final void showErrorMessage() {
        TextView textView = (TextView) findCachedView(ResourceIds.includeEmptyMessage);
        textView.setText(getString(R.string.notification_detail_error));
        View findCachedView = findCachedView(ResourceIds.includeEmpty);
        findCachedView.setVisibility(0);
    }

    /**
     * Static bridge so the callback classes in this package can reach the private bindViews.
     */
    public static final void renderNotification(NotificationDetailActivity activity, Notification notification) {
        activity.bindViews(notification);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_notification_detail);
        bindBackButton();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading runs on every start, not only on creation, so coming back to the screen rebinds
        // the views and asks the SDK again.
        loadNotification();
    }

    /**
     * Static bridge that lets OpenNotificationCallback show the private error view when no inbox
     * message matches.
     */
    public static final void showError(NotificationDetailActivity activity) {
        activity.showErrorMessage();
    }

    private final void bindViews(final Notification notificationsFromGCM) {
        TextView textView = (TextView) findCachedView(ResourceIds.notificationTitleTxt);
        String title = notificationsFromGCM.getTitle();
        textView.setText(title != null ? StringUtilsKt.toHtml(title) : null);
        TextView textView2 = (TextView) findCachedView(ResourceIds.notificationMessageTxt);
        String bigText = notificationsFromGCM.getBigText();
        textView2.setText(bigText != null ? StringUtilsKt.toHtml(bigText) : null);
        CharSequence charSequence = notificationsFromGCM.getImage();
        // A null or empty image URL skips the load entirely, so the image views keep their layout
        // defaults.
        if (charSequence != null && charSequence.length() != 0) {
            // ImageLoadCallback later removes the spinner and shows or hides the placeholder,
            // depending on the outcome.
            Picasso.get().load(notificationsFromGCM.getImage()).into((ImageView) findCachedView(ResourceIds.notificationImage), new ImageLoadCallback(this));
        }
        CharSequence charSequence2 = notificationsFromGCM.getButtonLink();
        // The button is shown only when there is a non-empty link. An empty or null button text
        // falls back to the default label string.
        if (charSequence2 != null && charSequence2.length() != 0) {
            Button button = (Button) findCachedView(ResourceIds.notificationButton);
            CharSequence charSequence3 = notificationsFromGCM.getButtonText();
            button.setText(charSequence3 == null || charSequence3.length() == 0
                    ? getString(R.string.notification_detail_button) : notificationsFromGCM.getButtonText());
            Button button2 = (Button) findCachedView(ResourceIds.notificationButton);
            button2.setVisibility(0);
            ((Button) findCachedView(ResourceIds.notificationButton)).setOnClickListener(new ButtonClickListener(this, notificationsFromGCM));
        }
        // Runs after every bind, so a notification rendered after an error hides the empty view
        // that showErrorMessage made visible.
        hideEmptyView();
    }

    /**
     * Maps an inbox message's custom keys onto a Notification; missing keys become null fields.
     * The date field is the send date passed through DateUtils.formatDayMonth, or null when there
     * is no send date. A message with no key map gives null.
     */
    public final Notification toNotification(InboxMessage inboxMessage) {
        String str = null;
        Map<String, String> keys = inboxMessage.customKeys();
        if (keys != null) {
            String str2 = keys.get("id");
            String str3 = keys.get("deeplink");
            String str4 = keys.get("title");
            Date date = inboxMessage.sendDateUtc();
            if (date != null) {
                str = DateUtils.INSTANCE.formatDayMonth(date);
            }
            String str5 = str;
            String str6 = keys.get("image");
            String str7 = keys.get("buttonLink");
            String str8 = keys.get("buttonText");
            String str9 = keys.get("smallText");
            String str10 = keys.get("bigText");
            String str11 = keys.get("icon");
            boolean read = inboxMessage.read();
            // The arguments are positional, so reordering these reads changes which field each key
            // lands in.
            return new Notification(str2, str3, str4, str5, str6, str7, str8, str9, str10, str11, read);
        }
        return null;
    }

    /**
     * Created on first use by findCachedView; it maps Integer ids to views, null entries included.
     */
    private HashMap viewCache;
}
