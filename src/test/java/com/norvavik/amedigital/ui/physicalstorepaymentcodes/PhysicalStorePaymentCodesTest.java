/*
 * Checks that the pay-in-store screen shows a code whose last digits match a time-based one-time
 * password computed here from the secret the backend returns for the logged-in user, and that its
 * help link opens the partner stores page. PaySession supplies the user, the login and the backend
 * calls, and PaySession.await polls until a condition holds. Network time must be ready before the
 * screen is built, and the code text must be non-empty before it is read.
 */
package com.norvavik.amedigital.ui.physicalstorepaymentcodes;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.instacart.library.truetime.TrueTime;
import com.norvavik.amedigital.MyApplication;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.pay.PaySession;
import com.norvavik.amedigital.ui.utils.FaqStoresActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import backend.Store;
import dev.turingcomplete.kotlinonetimepassword.HmacAlgorithm;
import dev.turingcomplete.kotlinonetimepassword.TimeBasedOneTimePasswordConfig;
import dev.turingcomplete.kotlinonetimepassword.TimeBasedOneTimePasswordGenerator;

/** The pay-in-store screen shows the user's one-time code, made from the secret the backend keeps. */
@RunWith(RobolectricTestRunner.class)
public class PhysicalStorePaymentCodesTest {

    @Test
    public void theScreenShowsTheCurrentOneTimeCode() throws Exception {
        PaySession session = new PaySession();
        Store.User user = session.user(7, "Hugo");
        session.login(user);
        // The main screen, which the menu belongs to, syncs the network time at start.
        ((MyApplication) RuntimeEnvironment.getApplication()).initTrueTime();
        // Blocks until TrueTime reports itself initialized, so the screen is not built while
        // network time is still unknown.
        PaySession.await(TrueTime::isInitialized);

        // The menu's "pay in store" item.
        PhysicalStorePaymentCodesActivity screen = Robolectric.buildActivity(PhysicalStorePaymentCodesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhysicalStorePaymentCodesActivity.class)
                        .putExtra("KEY_EXTRA_SCORE_CODE_TYPE", "PAY_IN_STORE")).setup().get();
        // The code is filled in asynchronously, so reading the text before it has any characters
        // would compare an empty string.
        PaySession.await(() -> ((TextView) screen.findViewById(ResourceIds.tvBarCodeText)).getText().length() > 0);

        // Strips every non-digit so spacing or separators in the shown text do not matter; e.g.
        // "1234 5678 901234" becomes "12345678901234".
        String shown = ((TextView) screen.findViewById(ResourceIds.tvBarCodeText)).getText().toString().replaceAll("\\D", "");
        // The secret is the "secret" field of the reply to a PUT with an empty JSON body.
        String secret = JsonParser.parseString(session.call(user, "PUT", "api/customer/user/secrets/totp", "{}"))
                .getAsJsonObject().get("secret").getAsString();
        // The secret's UTF-8 bytes are the HMAC key, with 30-second steps, 6 digits and HMAC-SHA1;
        // any other setting would give different digits and fail the suffix check.
        TimeBasedOneTimePasswordGenerator totp = new TimeBasedOneTimePasswordGenerator(secret.getBytes(StandardCharsets.UTF_8),
                new TimeBasedOneTimePasswordConfig(30, TimeUnit.SECONDS, 6, HmacAlgorithm.SHA1));
        long now = System.currentTimeMillis();
        // The shown digits must be longer than the 6-digit password and end with it. The previous
        // window is accepted too, because a step boundary may pass between the screen making its
        // code and this check: a code made at second 59 and checked at second 61 matches only the
        // earlier window.
        assertTrue(shown, shown.length() > 6 && (shown.endsWith(totp.generate(new Date(now)))
                || shown.endsWith(totp.generate(new Date(now - 30_000)))));

        // "Where can I pay?" opens the partner stores' FAQ page.
        screen.findViewById(ResourceIds.tvBankAbout).performClick();
        // Robolectric only records the started intent, so the FAQ activity is built from it here
        // to see which page its WebView loaded.
        Intent faq = shadowOf(screen).getNextStartedActivity();
        FaqStoresActivity page = Robolectric.buildActivity(FaqStoresActivity.class, faq).setup().get();
        assertTrue(shadowOf((WebView) page.findViewById(ResourceIds.wvStores)).getLastLoadedUrl().contains("lojas-parceiras"));
    }
}
