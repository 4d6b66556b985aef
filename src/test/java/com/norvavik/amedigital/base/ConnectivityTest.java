/*
 * Checks that an open ContactActivity shows "Sem conexão à internet" when Wi-Fi reports
 * disconnected and hides it after Wi-Fi reports connected again. Each change is made on the
 * ConnectivityManager shadow and then announced with a CONNECTIVITY_ACTION broadcast, and the
 * rendered view tree is searched for the text.
 */
package com.norvavik.amedigital.base;

import static com.norvavik.amedigital.AppStarter.settle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ui.contact.ContactActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import backend.Store;

/** An open screen tells the user when the connection drops, and stops when it is back. */
@RunWith(RobolectricTestRunner.class)
public class ConnectivityTest {

    @Test
    public void theScreenShowsWhenTheConnectionDropsAndComesBack() throws Exception {
        // A logged-in user lets ContactActivity open normally before the connection changes.
        Store store = AppStarter.backend().store;
        Store.User user = store.registerUser("13905357542", "nina@example.com", "Nina", "11923450006", "senha123");
        AppStarter.loggedIn(store, user);
        Context app = RuntimeEnvironment.getApplication();
        // The device is on Wi-Fi.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // setup() makes the screen resumed, so it is listening when the broadcasts arrive.
        ContactActivity screen = Robolectric.buildActivity(ContactActivity.class, new Intent(app, ContactActivity.class)).setup().get();
        settle(300);
        // The baseline check: with the default connected network, the message is absent.
        assertFalse(AppStarter.viewTree(screen).contains("Sem conexão à internet"));

        // Changing the shadow alone notifies nobody. The broadcast that follows is what makes the
        // app re-read the network state.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi(NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle(300);
        // The view tree is searched as text, so the assertion depends on the exact Portuguese
        // message.
        assertTrue(AppStarter.viewTree(screen).contains("Sem conexão à internet"));

        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi(NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // This step settles longer than the drop step (800 against 300) before checking that the
        // message is gone.
        settle(800);
        assertFalse(AppStarter.viewTree(screen).contains("Sem conexão à internet"));
    }

    /**
     * Builds a Wi-Fi NetworkInfo whose detailed state matches the given state: CONNECTED for
     * CONNECTED, DISCONNECTED for anything else. The subtype is 0 and the network is marked
     * available.
     */
    private static NetworkInfo wifi(NetworkInfo.State state) {
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(state == NetworkInfo.State.CONNECTED ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, state);
        // Sets the type-name field directly, so code calling getTypeName() sees "WIFI".
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        return wifi;
    }
}
