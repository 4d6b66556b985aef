/*
 * Tests that a seller can refund a received payment from the payment's detail. PaySession provides
 * the store and a pay() that moves money from payer to seller. With the seller logged in, the
 * newest entry in the seller's statement is the sale. Clicking the reverse-payment button should
 * mark that sale REFUNDED and put a REFUND entry for the full amount at the head of the statement.
 */
package com.norvavik.amedigital.ui.transactiondetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.pay.PaySession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import backend.MainRoutes;
import backend.Store;

/** The seller refunds a payment received, from its detail; the amount goes back. */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {

    @Test
    public void aReceivedPaymentIsRefundedFromItsDetail() throws Exception {
        PaySession session = new PaySession();
        Store store = session.store;
        Store.User seller = store.registerUser("38671152499", "sara@main.example", "Sara", "11977070007", "senha123");
        Store.User payer = store.registerUser("49782264148", "rui@main.example", "Rui", "11977070095", "senha123");
        // The credit exactly covers the 3_000 payment that follows, so the payer's balance allows
        // it.
        store.credit(payer.id, "Recarga", 3_000);
        // The payer pays the seller's order of R$ 30,00: the seller's statement receives it.
        session.pay(payer, seller, 3_000);
        AppStarter.loggedIn(store, seller);
        MainRoutes.Account account = store.wallets.of(seller.id);
        // Index 0 is the newest entry. The test later reads the status from this same map object,
        // so it depends on the store updating the entry in place.
        Map<String, Object> sale = account.statement.get(0);

        TransactionDetailActivity detail = TransactionDetailTest.open(sale);
        View refund = detail.findViewById(ResourceIds.btReversePayment);
        // isShown is stricter than a visibility check: the button and every ancestor must be
        // visible.
        assertTrue(refund.isShown());
        refund.performClick();
        // The loop polls up to five seconds, in 20 ms steps with a looper settle, until both
        // conditions hold.
        long deadline = System.currentTimeMillis() + 5_000;
        // The stand-in marks the sale before it records the refund: wait for both.
        while (!("REFUNDED".equals(sale.get("status")) && "REFUND".equals(account.statement.get(0).get("type")))
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            AppStarter.settle();
        }

        assertEquals("REFUNDED", sale.get("status"));
        // Reading the amount through Number.longValue accepts whichever numeric type the store
        // saved for it.
        assertEquals(3_000L, ((Number) account.statement.get(0).get("amount")).longValue());
        assertEquals("REFUND", account.statement.get(0).get("type"));
    }
}
