/*
 * Cancels an event-ticket purchase from its detail, with the same shape as the bus test. Here the
 * detail is started directly by an Intent carrying KEY_TRANSACTION_ID rather than from a statement
 * row. The test buys one ticket through the API and waits for the ticket-cancel button. It then
 * confirms the dialog and expects the user's purchasedEvents to be empty and the statement entry
 * to read CANCELED.
 */
package com.norvavik.amedigital.ui.transactiondetail;

import static com.norvavik.amedigital.AppStarter.settle;
import static com.norvavik.amedigital.AppStarter.waitFor;
import static com.norvavik.amedigital.AppStarter.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonParser;
import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import backend.BackendServer;
import backend.Store;

/** A bought event ticket is cancelled from its statement entry's detail. */
@RunWith(RobolectricTestRunner.class)
public class CancelEventTicketTest {

    @Test
    public void cancellingFromTheDetailDropsTheTickets() throws Exception {
        BackendServer backend = AppStarter.backend();
        Store store = backend.store;
        Store.User user = store.registerUser("510.000.517-30", "ingresso51@example.com", "Davi", "11951000051", "senha123");
        AppStarter.loggedIn(store, user);
        // The tickets the payment screen bought.
        String booked = JsonParser.parseString(call(backend, user, "POST", "api/services/events-tickets/tickets",
                "{\"eventId\":\"101\",\"totalAmount\":16500,\"tickets\":[{\"id\":1,\"sessionId\":\"101-1\","
                        + "\"person\":{\"name\":\"Davi Reis\",\"document\":\"987654321\"}}]}")).getAsJsonObject().get("id").getAsString();

        TransactionDetailActivity detail = Robolectric.buildActivity(TransactionDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TransactionDetailActivity.class)
                        .putExtra("KEY_TRANSACTION_ID", booked)).setup().get();
        // The event detail uses btCancelTicket, not the bus button, and it only becomes visible
        // after the asynchronous load.
        waitFor(() -> detail.findViewById(ResourceIds.btCancelTicket).getVisibility() == View.VISIBLE);
        detail.findViewById(ResourceIds.btCancelTicket).performClick();
        // Cancelling takes two clicks: the button opens a dialog, and its btDialog confirms.
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.btDialog).performClick();
        // Waiting on the store first, then settling, keeps the final assertions from racing the
        // cancel request.
        waitFor(() -> store.tickets.of(user.id).purchasedEvents.isEmpty());
        settle(300);

        assertTrue(store.tickets.of(user.id).purchasedEvents.isEmpty());
        assertEquals("CANCELED", JsonParser.parseString(call(backend, user, "GET", "api/wallet/user/statements/" + booked, null))
                .getAsJsonObject().get("status").getAsString());
    }
}
