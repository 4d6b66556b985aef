/*
 * Checks that a logged-in seller's QR code screen shows a code image and the fee the backend
 * publishes. It then checks that sharing sends a payment link whose code another user can look up
 * and find no amount. The fee rule is put on the backend before the screen is built, so the screen
 * can read it while setting up. The share path is button, bottom dialog, share option, chooser
 * intent.
 */
package com.norvavik.amedigital.ui.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.pay.PaySession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

/** The seller's QR code without value is shown and its payment link shared. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeWithoutValueTest {

    @Test
    public void theQrCodeShowsAndItsLinkIsShared() throws Exception {
        PaySession session = new PaySession();
        Store.User seller = session.user(12, "Nina");
        session.login(seller);
        // The sales fee the backend publishes for purchases by card.
        session.call(seller, "PUT", "api/order/rules/transaction/PURCHASE", "[{\"paymentMethod\":\"CREDIT_CARD\",\"takeRate\":250,"
                + "\"releaseTime\":30,\"releaseTimeUnit\":\"DAYS\",\"cashback\":false,\"dailyLimitValue\":500000,\"monthlyLimit\":2000000}]");

        // The sell menu's "QR code without value".
        QrCodeWithoutValueActivity screen = Robolectric.buildActivity(QrCodeWithoutValueActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QrCodeWithoutValueActivity.class)).setup().get();
        // Waits until the notice holds a percent sign, meaning the fee text has arrived.
        PaySession.await(() -> ((TextView) screen.findViewById(ResourceIds.tvAttentionCheckout)).getText().toString().contains("%"));
        assertNotNull(((ImageView) screen.findViewById(ResourceIds.ivQrCodeWithoutValue)).getDrawable());
        // The rule's takeRate of 250 must appear as 2.5%, i.e. 250 / 100.
        assertTrue(((TextView) screen.findViewById(ResourceIds.tvAttentionCheckout)).getText().toString().contains("2.5%"));

        screen.findViewById(ResourceIds.btShareQrCode).performClick();
        // The share button opens a dialog; the latest dialog is taken and its share option
        // clicked.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(ResourceIds.llShare).performClick();
        // Peeks without consuming, so the intent is still there to be taken below once it appears.
        PaySession.await(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // The chooser wraps the real share intent in EXTRA_INTENT, and the link text is on that
        // inner intent.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("payment?qrcode="));
        // The link names an order without value that a buyer can open.
        String code = text.substring(text.indexOf("qrcode=") + 7).trim();
        // The lookup is made as a second user, 13, as a buyer opening the link would.
        JsonElement amount = JsonParser.parseString(session.call(session.user(13, "Otto"), "GET", "api/qrcode?qrcode=" + code, null))
                .getAsJsonObject().getAsJsonObject("result").get("amount");
        // A missing field and an explicit JSON null both count as an order without value.
        assertTrue(amount == null || amount.isJsonNull());
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    }
}
