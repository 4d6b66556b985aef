/*
 * Follows a bought event ticket through three screens, from the calendar to its events list, the
 * ticket's detail and its QR code. The purchase is posted straight to the backend, and the partner
 * code the backend stored is read back from the store as the expected QR text. Robolectric records
 * each started intent instead of opening it, so every next screen is built by hand from the intent
 * its predecessor started.
 */
package com.norvavik.amedigital.ui.main.homemyaccount.calendar;

import static com.norvavik.amedigital.AppStarter.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.ingresse.calendar.eventstickets.CalendarEventsActivity;
import com.norvavik.amedigital.ui.ingresse.calendar.qrcodedetail.CalendarEventTicketQrCodeDetailActivity;
import com.norvavik.amedigital.ui.ingresse.calendar.ticketdetail.CalendarEventTicketDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import backend.BackendServer;
import backend.Store;

/** My tickets - the calendar's event tickets, one ticket's detail and its QR code. */
@RunWith(RobolectricTestRunner.class)
public class MyTicketsTest {

    /**
     * The test needs a signed-in user who already owns a ticket before the calendar opens.
     */
    @Test
    public void aBoughtTicketOpensFromTheCalendarWithItsQrCode() throws Exception {
        BackendServer backend = AppStarter.backend();
        Store store = backend.store;
        // The CPF is given with punctuation, unlike the digits-only CPFs the other tests use.
        Store.User user = store.registerUser("500.000.506-60", "ingresso50@example.com", "Rita", "11950000050", "senha123");
        AppStarter.loggedIn(store, user);
        // A ticket the pay screen bought.
        AppStarter.call(backend, user, "POST", "api/services/events-tickets/tickets", "{\"eventId\":\"102\",\"totalAmount\":8800,"
                + "\"tickets\":[{\"id\":1,\"sessionId\":\"102-2\",\"person\":{\"name\":\"Rita Lima\",\"document\":\"123456789\"}}]}");
        // The path is purchasedEvents[0].tickets[0].partnerCode. With only one purchase posted
        // above, index 0 is that purchase.
        String code = store.tickets.of(user.id).purchasedEvents.get(0).getAsJsonArray("tickets").get(0)
                .getAsJsonObject().get("partnerCode").getAsString();

        CalendarListActivity calendar = Robolectric.buildActivity(CalendarListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CalendarListActivity.class)).setup().get();
        calendar.findViewById(ResourceIds.containerEvents).performClick();
        // Only the intent is recorded and no calendar events screen is running yet; the next line
        // builds one from it.
        Intent toEvents = shadowOf(calendar).getNextStartedActivity();
        assertEquals(CalendarEventsActivity.class.getName(), toEvents.getComponent().getClassName());

        CalendarEventsActivity events = Robolectric.buildActivity(CalendarEventsActivity.class, toEvents).setup().get();
        // The events list fills in the background, so the first row is clicked only after a view
        // holder exists for position 0.
        waitFor(() -> ((RecyclerView) events.findViewById(R.id.rvCalendarEvents)).findViewHolderForAdapterPosition(0) != null);
        RecyclerView list = events.findViewById(R.id.rvCalendarEvents);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The detail screen is built from exactly the intent the row click produced, so it gets
        // the extras the list put there.
        Intent toDetail = shadowOf(events).getNextStartedActivity();

        CalendarEventTicketDetailActivity detail = Robolectric.buildActivity(CalendarEventTicketDetailActivity.class, toDetail).setup().get();
        assertEquals("A Comédia dos Erros", ((TextView) detail.findViewById(ResourceIds.tvEventName)).getText().toString());
        // The holder's name must match the person in the posted purchase, which shows the detail
        // reads the bought ticket.
        assertEquals("Rita Lima", ((TextView) detail.findViewById(ResourceIds.tvName)).getText().toString());
        detail.findViewById(ResourceIds.containerQrCode).performClick();
        Intent toQr = shadowOf(detail).getNextStartedActivity();

        CalendarEventTicketQrCodeDetailActivity qr = Robolectric.buildActivity(CalendarEventTicketQrCodeDetailActivity.class, toQr).setup().get();
        // The text under the QR code must equal the partner code the backend stored for the
        // ticket.
        assertEquals(code, ((TextView) qr.findViewById(ResourceIds.tvValue)).getText().toString());
        // The cast fails with a ClassCastException if the image is not a BitmapDrawable, so this
        // checks both that a QR bitmap exists and how it was set.
        assertNotNull(((BitmapDrawable) ((ImageView) qr.findViewById(ResourceIds.ivQrCodeDetail)).getDrawable()).getBitmap());
    }
}
