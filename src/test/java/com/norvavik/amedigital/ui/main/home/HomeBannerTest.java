/*
 * One test turns on the home warning through remote-config system properties, builds MainActivity
 * for a logged-in user, and checks two things: the banner shows the configured text, and its close
 * button hides it. The properties are cleared after each test so later home screens start without
 * the banner.
 */
package com.norvavik.amedigital.ui.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Store;

/** The home shows the warning banner that remote config turns on, until the user closes it. */
@RunWith(RobolectricTestRunner.class)
public class HomeBannerTest {

    @After
    public void clearSettings() {
        System.clearProperty("remote_config.show_banner_home");
        System.clearProperty("remote_config.home_banner_warning");
    }

    @Test
    public void theRemoteWarningShowsOnTheHomeUntilClosed() throws Exception {
        Store store = AppStarter.backend().store;
        Store.User user = store.registerUser("92300561700", "paulo@main.example", "Paulo", "11977070005", "senha123");
        AppStarter.loggedIn(store, user);
        System.setProperty("remote_config.show_banner_home", "true");
        // The value carries HTML bold tags but the expected text has none, so the banner renders
        // the value as markup.
        System.setProperty("remote_config.home_banner_warning", "<b>Atenção:</b> pagamentos de boleto só amanhã");

        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        AppStarter.settle();
        View banner = main.findViewById(ResourceIds.bfWarningContainer);

        assertTrue(banner.isShown());
        assertEquals("Atenção: pagamentos de boleto só amanhã",
                ((TextView) main.findViewById(ResourceIds.tvBfWarning)).getText().toString());
        main.findViewById(ResourceIds.ivBfClose).performClick();
        // The close click hides the banner at once, with no settle in between.
        assertFalse(banner.isShown());
        // The home's own requests end before the next test starts.
        long deadline = System.currentTimeMillis() + 3_000;
        // Waits up to 3 s for the balance view so the screen's own loading finishes within this
        // test.
        while (main.findViewById(ResourceIds.tvBalanceValue) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            AppStarter.settle();
        }
    }
}
