/*
 * Checks that a bought gift card's transaction detail leads to its redeem page. The purchase of
 * product 201 for 3990 cents is made straight through the backend, and the transaction id is read
 * from its JSON answer. The detail screen is opened with that id, and its instructions link is
 * tapped. The recorded intent builds the redeem screen. The URL its WebView last loaded is then
 * fetched through the same backend to check the page content.
 */
package com.norvavik.amedigital.ui.egift.rescue;

import static com.norvavik.amedigital.ServiceTestSupport.call;
import static com.norvavik.amedigital.ServiceTestSupport.loggedInUser;
import static com.norvavik.amedigital.AppStarter.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.JsonParser;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.transactiondetail.TransactionDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Store;

/** The detail of a gift card bought opens its redeem page. */
@RunWith(RobolectricTestRunner.class)
public class GiftCardRedeemTest {

    @Test
    public void theDetailOpensTheCardsRedeemPage() throws Exception {
        Store.User user = loggedInUser("31000000648", "resgate@example.com", "11931000006", 5000);
        // The purchase goes through the API, not the UI, so the detail has a real transaction to
        // show; 3990 fits in the 5000 balance.
        String id = JsonParser.parseString(call(user.id, "POST", "api/services/egift", "{\"productId\":\"201\",\"totalAmount\":3990,"
                + "\"paymentMethods\":[{\"paymentMethod\":\"CASH\",\"amountInCents\":3990}]}")).getAsJsonObject().get("id").getAsString();

        TransactionDetailActivity detail = Robolectric.buildActivity(TransactionDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TransactionDetailActivity.class).putExtra("KEY_TRANSACTION_ID", id)).setup().get();
        // Lets the detail load the transaction before its link is tapped.
        settle(600);
        detail.findViewById(ResourceIds.tvCabifyInstructions).performClick();

        Intent redeem = shadowOf(detail).getNextStartedActivity();
        assertEquals(EgiftRescueActivity.class.getName(), redeem.getComponent().getClassName());
        EgiftRescueActivity page = Robolectric.buildActivity(EgiftRescueActivity.class, redeem).setup().get();
        String url = shadowOf((WebView) page.findViewById(ResourceIds.wvEgift)).getLastLoadedUrl();
        assertTrue(url, url.contains("/egift/resgate/"));
        // Cutting the URL at its first "egift/" keeps only the backend route, so
        // ".../egift/resgate/x" is fetched as "egift/resgate/x".
        assertTrue(call(user.id, "GET", url.substring(url.indexOf("egift/")), null).contains("Assinatura mensal de vídeo"));
    }
}
