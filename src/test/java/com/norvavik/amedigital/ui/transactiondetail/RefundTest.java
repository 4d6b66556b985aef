package com.norvavik.amedigital.ui.transactiondetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.MainRoutes;
import backend.Store;

/** Job 32: the seller refunds a payment received, from its detail; the amount goes back. */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {

    @Test
    public void aReceivedPaymentIsRefundedFromItsDetail() throws Exception {
        Store store = AppStarter.backend().store;
        Store.User seller = store.registerUser("38671152499", "sara@main.example", "Sara", "11977070007", "senha123");
        AppStarter.loggedIn(store, seller);
        MainRoutes.Account account = store.wallets.of(seller.id);
        Map<String, Object> sale = new LinkedHashMap<>();
        sale.put("title", "Venda");
        sale.put("type", "PAYMENT");
        sale.put("operationType", "CREDIT");
        sale.put("amount", 3_000L);
        sale.put("status", "SUCCESS");
        account.record(sale);

        TransactionDetailActivity detail = TransactionDetailTest.open(sale);
        View refund = detail.findViewById(ResourceIds.btReversePayment);
        assertTrue(refund.isShown());
        refund.performClick();
        long deadline = System.currentTimeMillis() + 5_000;
        // The stand-in marks the sale before it records the refund: wait for both.
        while (!("REFUNDED".equals(sale.get("status")) && "REFUND".equals(account.statement.get(0).get("type")))
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            AppStarter.settle();
        }

        assertEquals("REFUNDED", sale.get("status"));
        assertEquals(3_000L, ((Number) account.statement.get(0).get("amount")).longValue());
        assertEquals("REFUND", account.statement.get(0).get("type"));
    }
}
