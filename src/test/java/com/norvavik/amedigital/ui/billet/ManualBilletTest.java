package com.norvavik.amedigital.ui.billet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.BilletPaymentRequest;
import com.norvavik.amedigital.ui.pay.PaySession;
import com.norvavik.amedigital.ui.pay.billet.PayBilletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 28: a typed bill line is verified by the backend, and payment opens with its amount. */
@RunWith(RobolectricTestRunner.class)
public class ManualBilletTest {

    /** A bank bill's typed line: R$ 45,90, its check digits right. */
    static final String LINE = "34191234546789012345767890123457199990000004590";

    @Test
    public void theVerifiedBillOpensPayment() throws Exception {
        PaySession session = new PaySession();
        session.login(session.user(10, "Lara"));

        // The bill scanner's "type the code" button.
        ManualBilletActivity screen = Robolectric.buildActivity(ManualBilletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ManualBilletActivity.class)).setup().get();
        PaySession.settle(300);
        ((EditText) screen.findViewById(ResourceIds.edtBilletNumber)).setText(LINE);
        screen.findViewById(ResourceIds.btBilletPayment).performClick();
        PaySession.settle(800);

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(screen).getNextStartedActivity();
        }
        assertEquals(PayBilletActivity.class.getName(), next.getComponent().getClassName());
        BilletPaymentRequest request = next.getParcelableExtra("KEY_EXTRA_BILLET_PAYMENT_REQUEST");
        assertEquals(4590, request.getAmountInCents());
        assertEquals(LINE, request.getBankSlip());
    }

    @Test
    public void aWrongLineIsNotVerified() throws Exception {
        PaySession session = new PaySession();
        session.login(session.user(20, "Vera"));
        ManualBilletActivity screen = Robolectric.buildActivity(ManualBilletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ManualBilletActivity.class)).setup().get();
        // The last check digit of the first field is wrong.
        ((EditText) screen.findViewById(ResourceIds.edtBilletNumber)).setText(LINE.replaceFirst("^(\\d{9})\\d", "$10"));
        screen.findViewById(ResourceIds.btBilletPayment).performClick();
        PaySession.settle(300);

        assertEquals("Digite novamente", PaySession.alertMessage());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
