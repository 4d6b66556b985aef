/*
 * Each test opens PayActivity with a seller's QR code and uses its own pair of PaySession users. A
 * funded payer pays the full amount from the balance, and the receipt opens. A payer with no
 * balance pays with a saved card and its CVV. A payer short of balance sees the insufficient-funds
 * text and no pay button. Users, funding, login and the order all exist before the screen is
 * built, since its requests run as the logged-in payer.
 */
package com.norvavik.amedigital.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norvavik.amedigital.ui.transactiondetail.TransactionDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Store;

/** A user pays a seller's QR code with the balance. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @Test
    public void theBalancePaysTheOrder() throws Exception {
        PaySession session = new PaySession();
        Store.User seller = session.user(3, "Davi");
        Store.User payer = session.user(4, "Elis");
        // 3000 cents funded against a 1250 order leave 1750, the value asserted at the end.
        session.fund(payer, 3000);
        session.login(payer);
        String code = session.order(seller, 1250L);

        // The scanner opens payment with the code the QR carries.
        PayActivity screen = Robolectric.buildActivity(PayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("KEY_EXTRA_QRCODE_ID", code)).setup().get();
        // The balance field showing 1250 means the order has loaded and its whole amount is
        // offered from the balance.
        PaySession.await(() -> PaySession.digits(screen.findViewById(com.norvavik.amedigital.ResourceIds.etBalanceToUse)).equals("1250"));
        // Whom the user buys from.
        assertEquals("Comprando de: Davi", ((TextView) screen.findViewById(com.norvavik.amedigital.ResourceIds.tvReceiverTypeLabel)).getText()
                + " " + ((TextView) screen.findViewById(com.norvavik.amedigital.ResourceIds.tvReceiverType)).getText());
        screen.findViewById(com.norvavik.amedigital.ResourceIds.btPay).performClick();
        // A started activity marks the payment as done; balances are read only after it.
        PaySession.await(() -> shadowOf(screen).peekNextStartedActivity() != null);

        // 3000 − 1250 = 1750 for the payer, and the seller, who started with nothing, holds 1250.
        assertEquals(1750, session.available(payer));
        assertEquals(1250, session.available(seller));
        // The receipt of the payment opens.
        Intent receipt = shadowOf(screen).getNextStartedActivity();
        assertEquals(TransactionDetailActivity.class.getName(), receipt.getComponent().getClassName());
        assertNotNull(receipt.getStringExtra("KEY_TRANSACTION_ID"));
    }

    @Test
    public void aSavedCardPaysTheOrder() throws Exception {
        PaySession session = new PaySession();
        Store.User seller = session.user(21, "Xico");
        Store.User payer = session.user(22, "Yara");
        // The card is saved through the backend before login. The payer is never funded, so the
        // card must cover the whole 400.
        session.call(payer, "POST", "api/vault/user/card/token",
                "{\"pan\":\"4111111111111111\",\"holder\":\"Yara Lima\",\"expDate\":\"12/30\",\"brand\":\"VISA\"}");
        session.login(payer);
        // Up to R$ 5,00 (remote config's vba_purchase_max_amount) a card not yet verified pays with its CVV.
        String code = session.order(seller, 400L);

        PayActivity screen = Robolectric.buildActivity(PayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("KEY_EXTRA_QRCODE_ID", code)).setup().get();
        // The card pager gets children only once the saved cards have loaded, so the card option
        // and the CVV field are used only after that.
        PaySession.await(() -> ((android.view.ViewGroup) screen.findViewById(com.norvavik.amedigital.ResourceIds.vpCards)).getChildCount() > 0);
        screen.findViewById(com.norvavik.amedigital.ResourceIds.containerCreditCardTransfer).performClick();
        ((EditText) screen.findViewById(com.norvavik.amedigital.ResourceIds.vpCards).findViewById(com.norvavik.amedigital.ResourceIds.etCVV)).setText("123");
        screen.findViewById(com.norvavik.amedigital.ResourceIds.btPay).performClick();
        // This flow's success is seen only in the backend, so the wait is on the seller's balance
        // rather than on a screen.
        PaySession.await(() -> session.available(seller) == 400);

        assertEquals(400, session.available(seller));
        // Zero left for the unfunded payer shows the card, not the balance, paid the 400.
        assertEquals(0, session.available(payer));
    }

    @Test
    public void withoutEnoughBalanceThereIsNoPayButton() throws Exception {
        PaySession session = new PaySession();
        Store.User seller = session.user(17, "Saulo");
        Store.User payer = session.user(18, "Tais");
        // 500 funded against a 1250 order, so the balance falls 750 short.
        session.fund(payer, 500);
        session.login(payer);
        String code = session.order(seller, 1250L);

        PayActivity screen = Robolectric.buildActivity(PayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("KEY_EXTRA_QRCODE_ID", code)).setup().get();
        // The whole balance is offered, and it falls short.
        PaySession.await(() -> PaySession.digits(screen.findViewById(com.norvavik.amedigital.ResourceIds.etBalanceToUse)).equals("500"));

        // With only 500 on offer against 1250, the insufficient-funds subtitle shows.
        assertEquals(View.VISIBLE, screen.findViewById(com.norvavik.amedigital.ResourceIds.tvInsufficientFundsSubTitle).getVisibility());
        // The pay button is hidden rather than disabled.
        assertEquals(View.GONE, screen.findViewById(com.norvavik.amedigital.ResourceIds.btPay).getVisibility());
        // Nothing was taken from the balance.
        assertEquals(500, session.available(payer));
    }
}
