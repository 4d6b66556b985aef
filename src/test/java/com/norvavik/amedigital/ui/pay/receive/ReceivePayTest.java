/*
 * Covers the seller side of a charge. Entering a value and description and generating opens the
 * resume screen, which is built from that intent and shows the QR image. Sharing through the share
 * dialog starts a chooser whose text must carry the description, the formatted value and the
 * payment link. A second user then reads the code from that link through the backend to confirm
 * the order's amount.
 */
package com.norvavik.amedigital.ui.pay.receive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonParser;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.pay.PaySession;
import com.norvavik.amedigital.ui.pay.receivedetail.ReceivePayResumeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

/** The seller charges a value; its QR code shows and the payment link is shared. */
@RunWith(RobolectricTestRunner.class)
public class ReceivePayTest {

    @Test
    public void theChargeIsCreatedAndItsLinkShared() throws Exception {
        PaySession session = new PaySession();
        Store.User seller = session.user(14, "Pia");
        session.login(seller);

        // The sell menu's "charge a value".
        ReceivePayActivity screen = Robolectric.buildActivity(ReceivePayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReceivePayActivity.class)).setup().get();
        ((EditText) screen.findViewById(ResourceIds.etValue)).setText("3500");
        ((EditText) screen.findViewById(ResourceIds.inputDescription)).setText("Bolo");
        // "3500" is typed as digits and later shared as 35,00, so the field takes cents.
        screen.findViewById(ResourceIds.btGenerate).performClick();
        PaySession.await(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReceivePayResumeActivity.class.getName(), next.getComponent().getClassName());
        // Built from the very intent the charge screen started, so it gets the same extras.
        ReceivePayResumeActivity resume = Robolectric.buildActivity(ReceivePayResumeActivity.class, next).setup().get();
        // The QR drawable is set only once the image has been generated, hence the wait before
        // asserting it.
        PaySession.await(() -> ((ImageView) resume.findViewById(ResourceIds.ivQrCode)).getDrawable() != null);
        assertNotNull(((ImageView) resume.findViewById(ResourceIds.ivQrCode)).getDrawable());
        resume.findViewById(ResourceIds.btShare).performClick();
        // The share dialog is the latest dialog, and its llShare row starts the share.
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.llShare).performClick();
        PaySession.await(() -> shadowOf(resume).peekNextStartedActivity() != null);

        Intent chooser = shadowOf(resume).getNextStartedActivity();
        // The chooser wraps the real send intent in EXTRA_INTENT, and the message is that intent's
        // EXTRA_TEXT.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Bolo") && text.contains("35,00") && text.contains("payment?qrcode="));
        // A buyer opening the link finds the order with its value.
        String code = text.substring(text.indexOf("qrcode=") + 7).trim();
        // User 15 is registered here only to act as a buyer. The order read through the code must
        // carry 3500 cents.
        assertEquals(3500, JsonParser.parseString(session.call(session.user(15, "Quim"), "GET", "api/qrcode?qrcode=" + code, null))
                .getAsJsonObject().getAsJsonObject("result").get("amount").getAsLong());
    }
}
