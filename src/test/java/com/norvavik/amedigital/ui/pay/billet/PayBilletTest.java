/*
 * Opens the bill payment screen with an already verified BilletPaymentRequest, as the typed-line
 * screen would hand it on, and pays it from a funded balance. The pay button is tapped twice,
 * waiting in between for the loading view to hide. The test then checks the balance drop and that
 * the receipt screen opens.
 */
package com.norvavik.amedigital.ui.pay.billet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.BilletPaymentRequest;
import com.norvavik.amedigital.ui.pay.PaySession;
import com.norvavik.amedigital.ui.transactiondetail.TransactionDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import backend.Store;

/** A verified bill is paid from the balance. */
@RunWith(RobolectricTestRunner.class)
public class PayBilletTest {

    @Test
    public void theBalancePaysTheBill() throws Exception {
        PaySession session = new PaySession();
        Store.User payer = session.user(11, "Miro");
        session.fund(payer, 6000);
        session.login(payer);

        // What the typed-line screen hands on once the backend verified the bill.
        BilletPaymentRequest bill = new BilletPaymentRequest("2025-02-21",
                "23799876504321098765743210987657999990000002590", "verificacao-1", 2590L, "", "", "", "", new ArrayList<>());
        // The request's 2590 cents is the value the balance field must show before paying.
        PayBilletActivity screen = Robolectric.buildActivity(PayBilletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PayBilletActivity.class)
                        .putExtra("KEY_EXTRA_ONLY_VBA", false)
                        .putExtra("KEY_EXTRA_BILLET_PAYMENT_REQUEST", bill)).setup().get();
        PaySession.await(() -> PaySession.digits(screen.findViewById(ResourceIds.etBalanceToUse)).equals("2590"));
        // The first tap fetches the payer's name that the bill payment carries, the second pays.
        screen.findViewById(ResourceIds.btPay).performClick();
        // The loading view hiding marks the end of the first tap's request; a second tap before
        // that would race it.
        PaySession.await(() -> screen.findViewById(ResourceIds.containerLoading).getVisibility() == android.view.View.GONE);
        screen.findViewById(ResourceIds.btPay).performClick();
        PaySession.await(() -> shadowOf(screen).peekNextStartedActivity() != null);

        // 6000 − 2590 = 3410 left after the bill.
        assertEquals(3410, session.available(payer));
        // The receipt of the payment opens.
        assertEquals(TransactionDetailActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
