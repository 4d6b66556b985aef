package com.norvavik.amedigital.ui.main.homemyaccount.calendar;

import static com.norvavik.amedigital.AppStarter.settle;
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
import com.norvavik.amedigital.model.Token;
import com.norvavik.amedigital.ui.ingresse.calendar.eventstickets.CalendarEventsActivity;
import com.norvavik.amedigital.ui.ingresse.calendar.qrcodedetail.CalendarEventTicketQrCodeDetailActivity;
import com.norvavik.amedigital.ui.ingresse.calendar.ticketdetail.CalendarEventTicketDetailActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.Store;

/** Job 50: my tickets - the calendar's event tickets, one ticket's detail and its QR code. */
@RunWith(RobolectricTestRunner.class)
public class MyTicketsTest {

    @Test
    public void aBoughtTicketOpensFromTheCalendarWithItsQrCode() throws Exception {
        BackendServer backend = AppStarter.backend();
        Store store = backend.store;
        Store.User user = store.registerUser("500.000.506-60", "ingresso50@example.com", "Rita", "11950000050", "senha123");
        Hawk.put("KEY_AME_USER_TOKEN", new Token(store.issueAccessToken("user", user.id), store.issueRefreshToken("user", user.id)));
        // The app client the log in registered.
        Store.Client client = store.registerClient(user.email);
        Hawk.put("client_id", client.clientId);
        Hawk.put("client_secret", client.clientSecret);
        // A ticket the pay screen bought.
        post(backend, user, "api/services/events-tickets/tickets", "{\"eventId\":\"102\",\"totalAmount\":8800,"
                + "\"tickets\":[{\"id\":1,\"sessionId\":\"102-2\",\"person\":{\"name\":\"Rita Lima\",\"document\":\"123456789\"}}]}");
        String code = store.tickets.of(user.id).purchasedEvents.get(0).getAsJsonArray("tickets").get(0)
                .getAsJsonObject().get("partnerCode").getAsString();

        CalendarListActivity calendar = Robolectric.buildActivity(CalendarListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CalendarListActivity.class)).setup().get();
        calendar.findViewById(ResourceIds.containerEvents).performClick();
        Intent toEvents = shadowOf(calendar).getNextStartedActivity();
        assertEquals(CalendarEventsActivity.class.getName(), toEvents.getComponent().getClassName());

        CalendarEventsActivity events = Robolectric.buildActivity(CalendarEventsActivity.class, toEvents).setup().get();
        waitFor(() -> ((RecyclerView) events.findViewById(R.id.rvCalendarEvents)).findViewHolderForAdapterPosition(0) != null);
        RecyclerView list = events.findViewById(R.id.rvCalendarEvents);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent toDetail = shadowOf(events).getNextStartedActivity();

        CalendarEventTicketDetailActivity detail = Robolectric.buildActivity(CalendarEventTicketDetailActivity.class, toDetail).setup().get();
        assertEquals("A Comédia dos Erros", ((TextView) detail.findViewById(ResourceIds.tvEventName)).getText().toString());
        assertEquals("Rita Lima", ((TextView) detail.findViewById(ResourceIds.tvName)).getText().toString());
        detail.findViewById(ResourceIds.containerQrCode).performClick();
        Intent toQr = shadowOf(detail).getNextStartedActivity();

        CalendarEventTicketQrCodeDetailActivity qr = Robolectric.buildActivity(CalendarEventTicketQrCodeDetailActivity.class, toQr).setup().get();
        assertEquals(code, ((TextView) qr.findViewById(ResourceIds.tvValue)).getText().toString());
        assertNotNull(((BitmapDrawable) ((ImageView) qr.findViewById(ResourceIds.ivQrCodeDetail)).getDrawable()).getBitmap());
    }

    private static void post(BackendServer backend, Store.User user, String path, String body) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        http.setRequestMethod("POST");
        http.setRequestProperty("Authorization", "Bearer " + backend.store.issueAccessToken("user", user.id));
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, http.getResponseCode());
    }
}
