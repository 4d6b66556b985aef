/*
 * Covers a QR code that carries no value. PayActivity, opened with such an order, starts
 * QrCodeWithoutValueInputActivity for a result. The test builds that screen from the same intent,
 * types the amount, confirms, and hands its result code and intent back to PayActivity, which then
 * shows and pays that amount from the balance. A second test confirms an empty value and expects
 * the minimum-value alert with the screen left open.
 */
package com.norvavik.amedigital.ui.pay.valueinput;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.pay.PayActivity;
import com.norvavik.amedigital.ui.pay.PaySession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import backend.Store;

/** A QR code without value asks the buyer for the amount, which is then paid. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeWithoutValueInputTest {

    @Test
    public void theTypedAmountIsPaid() throws Exception {
        PaySession session = new PaySession();
        Store.User seller = session.user(5, "Fabi");
        Store.User payer = session.user(6, "Gil");
        session.fund(payer, 2000);
        session.login(payer);
        // null makes PaySession.order create the order through the no-value endpoint.
        String code = session.order(seller, null);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("KEY_EXTRA_QRCODE_ID", code)).setup().get();
        // The for-result start shows PayActivity has read the order and found no value.
        PaySession.await(() -> shadowOf(pay).peekNextStartedActivityForResult() != null);

        // Payment asks for the amount on the value screen.
        ShadowActivity.IntentForResult asked = shadowOf(pay).getNextStartedActivityForResult();
        assertEquals(QrCodeWithoutValueInputActivity.class.getName(), asked.intent.getComponent().getClassName());
        QrCodeWithoutValueInputActivity input = Robolectric.buildActivity(QrCodeWithoutValueInputActivity.class, asked.intent).setup().get();
        ((EditText) input.findViewById(ResourceIds.etValue)).setText("1500");
        input.findViewById(ResourceIds.btOkFollow).performClick();
        // Passes the input screen's own result code and intent back to PayActivity, linking the
        // two activities as the system would.
        shadowOf(pay).receiveResult(asked.intent, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        PaySession.await(() -> PaySession.digits(pay.findViewById(ResourceIds.etBalanceToUse)).equals("1500"));
        pay.findViewById(ResourceIds.btPay).performClick();
        // The wait is on the seller's balance; afterwards 2000 − 1500 = 500 remains for the payer.
        PaySession.await(() -> session.available(seller) == 1500);

        assertEquals(500, session.available(payer));
        assertEquals(1500, session.available(seller));
    }

    @Test
    public void zeroIsRefused() {
        QrCodeWithoutValueInputActivity input = Robolectric.buildActivity(QrCodeWithoutValueInputActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QrCodeWithoutValueInputActivity.class)).setup().get();
        // Nothing was typed, so the value confirmed is empty, that is zero.
        input.findViewById(ResourceIds.btOkFollow).performClick();

        assertEquals(input.getString(com.norvavik.amedigital.R.string.min_value_qr_code_without_value), PaySession.alertMessage());
        // The screen stays open so the buyer can type an amount again.
        assertFalse(input.isFinishing());
    }
}
