/*
 * One test builds MainActivity for a logged-in user and polls the Marketing Cloud SDK's
 * registration manager until its contact key is the user's e-mail. The key is cleared first, so a
 * match can only come from this screen. The process-wide LocalBroadcastManager is reset before and
 * after the test, so screens left by other tests do not react here, and this one does not react
 * later.
 */
package com.norvavik.amedigital.ui.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norvavik.amedigital.AppStarter;
import com.salesforce.marketingcloud.MarketingCloudSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicReference;

import backend.Store;

/** On the main screen, the marketing SDK learns the logged-in user by e-mail. */
@RunWith(RobolectricTestRunner.class)
public class MarketingSyncTest {

    @Test
    public void theMainScreenRegistersTheUsersEmailWithTheMarketingSdk() throws Exception {
        Store store = AppStarter.backend().store;
        Store.User user = store.registerUser("26633561660", "marina@example.com", "Marina", "11923450008", "senha123");
        AppStarter.loggedIn(store, user);
        // Earlier tests' screens stay registered with the process-wide LocalBroadcastManager; a
        // fresh process has none, so none of them logs out (and resets the contact) on a broadcast here.
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        // A fresh install: the SDK knows no contact yet.
        MarketingCloudSdk.requestSdk(sdk -> sdk.getRegistrationManager().edit().setContactKey(null).commit());

        Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        // requestSdk takes a callback, and a lambda cannot assign a local variable, so the key is
        // read into this holder.
        AtomicReference<String> contact = new AtomicReference<>();
        // Runs up to 400 rounds of a 5 ms sleep plus a settle, about 2 s of sleep in all, and
        // stops once the key matches.
        for (int i = 0; i < 400 && !"marina@example.com".equals(contact.get()); i++) {
            Thread.sleep(5);
            AppStarter.settle();
            MarketingCloudSdk.requestSdk(sdk -> contact.set(sdk.getRegistrationManager().getContactKey()));
        }

        assertEquals("marina@example.com", contact.get());
        // Reset again so this test's screen stays out of the next test's broadcasts.
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
    }
}
