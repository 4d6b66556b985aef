/*
 * Two Robolectric tests start the launcher activity with a user already logged in on the device
 * and a session that starts now, then check which activity the launcher starts next. The launcher
 * class is taken by name from AppStarter.launcherIntent, so the tests follow whatever activity
 * that intent names. The first test waits for the main screen. The second sends a view link for
 * another page of the site and checks that the link is passed on, with its data, to a component
 * other than the launcher.
 */
package com.norvavik.amedigital.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.model.Session;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Store;

/** The app started with a stored session that is still in its window opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StoredSessionTest {

    @Test
    public void aStoredSessionOpensTheMainScreen() throws Exception {
        Store store = AppStarter.backend().store;
        Store.User user = store.registerUser("87769702801", "nina@main.example", "Nina", "11977070003", "senha123");
        // What the last login left on the device: the client, the user's tokens and the session's start.
        AppStarter.loggedIn(store, user);
        // A session that starts now falls inside its window, so the launcher has no reason to ask
        // for a new login.
        Hawk.put("KEY_SESSION", new Session(System.currentTimeMillis()));

        Intent launcher = AppStarter.launcherIntent();
        Activity login = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        Intent next = null;
        long deadline = System.currentTimeMillis() + 5_000;
        // Polls every 20 ms for up to 5 s and calls AppStarter.settle before each check.
        while (next == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            AppStarter.settle();
            next = shadowOf(login).getNextStartedActivity();
            if (next == null) {
                // The next activity may be started through the application context rather than the
                // activity, so both shadows are checked.
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        }

        assertEquals("com.norvavik.amedigital.ui.main.MainActivity", next.getComponent().getClassName());
    }

    @Test
    public void aSiteLinkOtherThanTheLoginIsHandedOnInsteadOfReopeningTheApp() throws Exception {
        Store store = AppStarter.backend().store;
        Store.User user = store.registerUser("87769702801", "nina@main.example", "Nina", "11977070003", "senha123");
        AppStarter.loggedIn(store, user);
        Hawk.put("KEY_SESSION", new Session(System.currentTimeMillis()));
        // The e-mail is marked as checked as well, so no verification step comes before the link
        // is handled.
        Hawk.put("KEY_CHECKED_EMAIL", true);

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.wallet-app.example/ajuda"))
                .setComponent(AppStarter.launcherIntent().getComponent());
        Activity login = Robolectric.buildActivity(
                Class.forName(link.getComponent().getClassName()).asSubclass(Activity.class), link).setup().get();
        Intent next = AppStarter.waitFor(() -> AppStarter.started(login));

        assertEquals("https://www.wallet-app.example/ajuda", next.getDataString());
        // A different component shows that the link was handed on rather than reopening the
        // launcher.
        assertNotEquals(link.getComponent(), next.getComponent());
    }
}
