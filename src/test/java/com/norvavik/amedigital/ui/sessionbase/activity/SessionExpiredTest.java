/*
 * Checks that a screen whose session the server no longer accepts logs out and starts the login
 * screen with a 401 error flagged. Tokens and client credentials are stored in Hawk. Both tokens
 * are then removed from the store, so the access token fails and its renewal fails too. The test
 * then polls the application's started intents until the login intent turns up.
 */
package com.norvavik.amedigital.ui.sessionbase.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.model.Token;
import com.norvavik.amedigital.ui.contact.ContactActivity;
import com.norvavik.amedigital.ui.login.LoginActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import backend.Store;

/**
 * When the server ends the session (its tokens no longer valid, so the renewal gets a 401),
 * the open screen logs out and sends the user to log in again, telling why.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiredTest {

    @Test
    public void aSessionTheServerEndedLeadsBackToLogin() throws Exception {
        Store store = AppStarter.backend().store;
        Store.User user = store.registerUser("71251397018", "sergio@example.com", "Sergio", "11923450005", "senha123");
        Store.Client client = store.registerClient("app");
        // Client credentials are stored so the app has a client to attempt the renewal with, which
        // is the call meant to get the 401.
        Hawk.put("client_id", client.clientId);
        Hawk.put("client_secret", client.clientSecret);
        String access = store.issueAccessToken("user", user.id);
        String refresh = store.issueRefreshToken("user", user.id);
        Hawk.put("KEY_AME_USER_TOKEN", new Token(access, refresh));
        // Removing the tokens after storing them leaves the app holding a pair the server rejects.
        store.accessTokens.remove(access);
        store.refreshTokens.remove(refresh);

        // Earlier tests' screens stay registered with the process-wide LocalBroadcastManager; this
        // test's unauthorized broadcasts must reach only its own screen, as in a fresh process.
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        ContactActivity screen = Robolectric.buildActivity(ContactActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContactActivity.class)).setup().get();
        // Polls at most 150 times, 20 ms apart, about 3 seconds plus settling. If no login intent
        // arrives, next stays null and the assertions below fail.
        Intent next = null;
        for (int i = 0; i < 150 && next == null; i++) {
            Thread.sleep(20);
            AppStarter.settle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Drains and skips started intents that are not the login screen, since others may be
            // started first.
            while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        }

        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // doError and doErrorCode carry the reason the login screen is to show.
        assertTrue(next.getBooleanExtra("doError", false));
        assertEquals(401, next.getIntExtra("doErrorCode", 0));
        // The screen must be finishing, not left open under the login screen.
        assertTrue(screen.isFinishing());
        // Nor does this screen hear later tests' broadcasts.
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
    }
}
