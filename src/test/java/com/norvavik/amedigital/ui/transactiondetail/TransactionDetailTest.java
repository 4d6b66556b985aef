/*
 * Checks that a statement entry's detail shows its title, amount and the other party. The class
 * also holds the open() and text() helpers that the other detail tests reuse. open() starts the
 * detail the way the statement does: it syncs network time, passes the entry id in
 * KEY_TRANSACTION_ID and polls until the title is filled. text() normalises currency formatting so
 * assertions compare plain strings.
 */
package com.norvavik.amedigital.ui.transactiondetail;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.instacart.library.truetime.TrueTime;
import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.MyApplication;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.pay.PaySession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import backend.Store;

/** A statement entry opens its detail, which shows what it was and its value. */
@RunWith(RobolectricTestRunner.class)
public class TransactionDetailTest {

    @Test
    public void theDetailShowsTheStatementEntry() throws Exception {
        Store store = AppStarter.backend().store;
        Store.User user = store.registerUser("85830794047", "vera@main.example", "Vera", "11977070006", "senha123");
        AppStarter.loggedIn(store, user);
        // The 5_000 cents credited here show as "50,00" in the amount view.
        Map<String, Object> entry = store.credit(user.id, "Recarga", 5_000);

        // A statement row opens the detail with the entry's id.
        TransactionDetailActivity detail = open(entry);

        assertEquals("Recarga recebida:", text(detail, ResourceIds.tvDetailsTitle));
        assertEquals("50,00", text(detail, ResourceIds.tvAmount));
    }

    /** A payment's detail names the other side: the seller on the payer's, the payer on the seller's. */
    @Test
    public void aPaymentNamesTheSellerAndThePayer() throws Exception {
        PaySession session = new PaySession();
        Store store = session.store;
        Store.User seller = store.registerUser("73519028441", "bruna@main.example", "Bruna", "11977070093", "senha123");
        Store.User payer = store.registerUser("84620137553", "caetano@main.example", "Caetano", "11977070094", "senha123");
        // The payer is credited 2_000 and pays 1500. The newest statement entry of each side is
        // then that payment.
        store.credit(payer.id, "Recarga", 2_000);
        session.pay(payer, seller, 1500);

        // Each open() follows a loggedIn() for the user whose statement the entry comes from, so
        // each detail is loaded as that side.
        AppStarter.loggedIn(store, payer);
        TransactionDetailActivity bought = open(store.wallets.of(payer.id).statement.get(0));
        // Label and value are joined with a space, so one assertion covers both views.
        assertEquals("Loja: Bruna", text(bought, ResourceIds.tvReceiverTypeLabel) + " " + text(bought, ResourceIds.tvReceiverType));
        AppStarter.loggedIn(store, seller);
        TransactionDetailActivity sold = open(store.wallets.of(seller.id).statement.get(0));
        assertEquals("Recebeu de: Caetano", text(sold, ResourceIds.tvReceiverTypeLabel) + " " + text(sold, ResourceIds.tvReceiverType));
    }

    /**
     * The detail is not started until TrueTime reports it is initialised, matching what the main
     * screen has done before any statement row is tapped.
     */
    static TransactionDetailActivity open(Map<String, Object> entry) throws InterruptedException {
        // The main screen, whose statement opens the detail, syncs the network time as it comes up.
        ((MyApplication) RuntimeEnvironment.getApplication()).initTrueTime();
        AppStarter.waitFor(TrueTime::isInitialized);
        TransactionDetailActivity detail = Robolectric.buildActivity(TransactionDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TransactionDetailActivity.class)
                        .putExtra("KEY_TRANSACTION_ID", (String) entry.get("id"))).setup().get();
        // The loop polls up to five seconds for a non-empty title. On timeout it returns anyway,
        // so callers fail on their own assertions instead of hanging.
        long deadline = System.currentTimeMillis() + 5_000;
        while (text(detail, ResourceIds.tvDetailsTitle).isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            AppStarter.settle();
        }
        return detail;
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString().replace('\u00a0', ' ').replace("R$", "").trim();
    }
}
