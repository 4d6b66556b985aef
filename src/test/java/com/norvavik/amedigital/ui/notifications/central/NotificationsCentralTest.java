package com.norvavik.amedigital.ui.notifications.central;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.notifications.detail.NotificationDetailActivity;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.messages.inbox.InboxMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.Store;

/** A message of the inbox is listed, and tapping it opens its detail and marks it read. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsCentralTest {

    @Test
    public void anInboxMessageIsListedAndOpensItsDetail() throws Exception {
        Store store = AppStarter.backend().store;
        Store.User user = store.registerUser("07761809240", "irene@example.com", "Irene", "11923450007", "senha123");
        AppStarter.loggedIn(store, user);
        // The marketing server delivers a campaign to the device's inbox.
        Map<String, String> keys = new LinkedHashMap<>();
        keys.put("id", "camp-" + System.nanoTime());
        keys.put("title", "Semana do cashback");
        keys.put("smallText", "Até 10% de volta");
        keys.put("bigText", "Pague com a Orbi nas lojas parceiras e receba até 10% de volta.");
        InboxMessage message = new InboxMessage(keys, new Date());
        MarketingCloudSdk.requestSdk(sdk -> sdk.getInboxMessageManager().receive(message));

        // The menu opens the inbox with a plain intent.
        NotificationsCentralActivity inbox = Robolectric.buildActivity(NotificationsCentralActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NotificationsCentralActivity.class)).setup().get();
        AppStarter.settle();
        RecyclerView list = inbox.findViewById(ResourceIds.rvNotifications);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = null;
        for (int i = 0; i < list.getAdapter().getItemCount() && row == null; i++) {
            View candidate = list.findViewHolderForAdapterPosition(i).itemView;
            if ("Semana do cashback".equals(((TextView) candidate.findViewById(ResourceIds.notificationTitle)).getText().toString())) {
                row = candidate;
            }
        }
        assertEquals("Até 10% de volta", ((TextView) row.findViewById(ResourceIds.notificationMessage)).getText().toString());
        row.performClick();
        AppStarter.settle();

        assertTrue(message.read());
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NotificationDetailActivity.class.getName(), opened.getComponent().getClassName());
        NotificationDetailActivity detail = Robolectric.buildActivity(NotificationDetailActivity.class, opened).setup().get();
        assertEquals("Semana do cashback", ((TextView) detail.findViewById(ResourceIds.notificationTitleTxt)).getText().toString());
        assertEquals("Pague com a Orbi nas lojas parceiras e receba até 10% de volta.",
                ((TextView) detail.findViewById(ResourceIds.notificationMessageTxt)).getText().toString());
    }

    @Test
    public void aMessageWithoutKeysShowsNothingOfAnotherRowAndOpensItself() throws Exception {
        Store store = AppStarter.backend().store;
        Store.User user = store.registerUser("07761809320", "iara@example.com", "Iara", "11923450017", "senha123");
        AppStarter.loggedIn(store, user);
        // A screen of campaigns, then a message that came with no custom keys.
        for (int i = 0; i < 12; i++) {
            Map<String, String> keys = new LinkedHashMap<>();
            keys.put("id", "camp-" + i + "-" + System.nanoTime());
            keys.put("title", "Campanha " + i);
            InboxMessage message = new InboxMessage(keys, new Date());
            MarketingCloudSdk.requestSdk(sdk -> sdk.getInboxMessageManager().receive(message));
        }
        MarketingCloudSdk.requestSdk(sdk -> sdk.getInboxMessageManager().receive(new InboxMessage(null, new Date())));

        NotificationsCentralActivity inbox = Robolectric.buildActivity(NotificationsCentralActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NotificationsCentralActivity.class)).setup().get();
        AppStarter.settle();
        RecyclerView list = inbox.findViewById(ResourceIds.rvNotifications);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
        // Scrolled down to it, row by row, as a finger would.
        for (int i = 0; i < 100; i++) {
            list.scrollBy(0, 100);
        }
        View row = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;

        assertEquals("", ((TextView) row.findViewById(ResourceIds.notificationTitle)).getText().toString());
        row.performClick();
        AppStarter.settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra("KEY_EXTRA_NOTIFICATION"));
    }
}
