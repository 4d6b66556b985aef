/*
 * Runs a bus-ticket cancellation end to end against the in-process backend. The test logs a user
 * in, then blocks a seat and books it through the API calls the payment screen would make. It
 * opens the booking's detail from the newest statement row and checks that the cancel button and
 * the trip summary appear. Confirming the cancellation should empty the user's bookings in the
 * store and change the statement entry to CANCELED.
 */
package com.norvavik.amedigital.ui.transactiondetail;

import static com.norvavik.amedigital.AppStarter.settle;
import static com.norvavik.amedigital.AppStarter.waitFor;
import static com.norvavik.amedigital.AppStarter.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.main.home.HomeBalanceTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import backend.BackendServer;
import backend.Store;

/** A paid bus booking is cancelled from its detail, opened from its statement row. */
@RunWith(RobolectricTestRunner.class)
public class CancelBusTicketTest {

    @Test
    public void cancellingFromTheDetailDropsTheBooking() throws Exception {
        BackendServer backend = AppStarter.backend();
        Store store = backend.store;
        Store.User user = store.registerUser("470.000.473-80", "onibus47@example.com", "Cida", "11947000047", "senha123");
        AppStarter.loggedIn(store, user);
        // The booking the payment screen made.
        call(backend, user, "POST", "api/services/bus-tickets/seats/block",
                "{\"seatsForDeparture\":{\"scheduleId\":\"1-2-2027-03-10-0\",\"seats\":[{\"seatId\":\"7\"}]}}");
        // The booking's id is kept because the statement lookup at the end uses it as the entry
        // id.
        String booked = JsonParser.parseString(call(backend, user, "POST", "api/services/bus-tickets/bookings",
                "{\"totalAmount\":9000,\"departureBooking\":{\"scheduleId\":\"1-2-2027-03-10-0\",\"ticketAmount\":1},"
                        + "\"paymentMethods\":[{\"paymentMethod\":\"CASH\",\"amount\":9000}]}")).getAsJsonObject().get("id").getAsString();

        // The statement's row opens the booking's detail: its trip and the cancel button.
        TransactionDetailActivity detail = Robolectric.buildActivity(TransactionDetailActivity.class, HomeBalanceTest.tapNewestRow()).setup().get();
        // The detail fills in asynchronously, so the test waits for the cancel button before it
        // reads any trip field.
        waitFor(() -> detail.findViewById(ResourceIds.btCancelEventBusTicket).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, detail.findViewById(ResourceIds.btCancelEventBusTicket).getVisibility());
        // Joining the three texts with spaces lets one assertion check origin, departure and seat
        // together; the trailing "7" is the seatId blocked above.
        assertEquals("São Paulo - Tietê 10/03/2027 | 08:00 7", ((TextView) detail.findViewById(ResourceIds.tvClickBus1From)).getText()
                + " " + ((TextView) detail.findViewById(ResourceIds.tvClickBus1FromDate)).getText()
                + " " + ((TextView) detail.findViewById(ResourceIds.tvClickBus1GoSeat)).getText());
        // The cancel button only shows a confirmation dialog; its btDialog button is what sends
        // the cancellation.
        detail.findViewById(ResourceIds.btCancelEventBusTicket).performClick();
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.btDialog).performClick();
        // The store is polled until the booking disappears, and settle then lets the screen handle
        // the response before anything is asserted.
        waitFor(() -> store.tickets.of(user.id).bookings.isEmpty());
        settle(300);

        assertTrue(store.tickets.of(user.id).bookings.isEmpty());
        // The status is read through the API rather than the store, so it is the value the app
        // itself would receive.
        assertEquals("CANCELED", JsonParser.parseString(call(backend, user, "GET", "api/wallet/user/statements/" + booked, null))
                .getAsJsonObject().get("status").getAsString());
    }
}
