/*
 * Checks that the security screen's fingerprint switch writes its state to Hawk under
 * KEY_TOUCH_ID_ENABLED and that a fresh screen reads it back. The user's tokens go into Hawk
 * before any screen opens. The key is deleted so the first visit starts from unset, which the
 * screen must show as off.
 */
package com.norvavik.amedigital.ui.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Switch;

import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.Token;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Store;

/**
 * The security screen's switch turns fingerprint login on and off; the choice is stored
 * where the login screen reads it, and the screen shows it on the next visit.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

    @Test
    public void theFingerprintSwitchIsStoredAndShownOnTheNextVisit() throws Exception {
        Store store = AppStarter.backend().store;
        Store.User user = store.registerUser("84798514578", "digital75@example.com", "Kleber", "11931500075", "senha123");
        Hawk.put("KEY_AME_USER_TOKEN", new Token(store.issueAccessToken("user", user.id), store.issueRefreshToken("user", user.id)));
        // Deleting the key keeps a choice stored by an earlier test from setting the first visit's
        // switch.
        Hawk.delete("KEY_TOUCH_ID_ENABLED");

        Switch fingerprint = open().findViewById(ResourceIds.swAcceptShareRebel);
        assertFalse(fingerprint.isChecked());
        // performClick toggles the switch, and the screen must store the new state at once, with
        // no save step.
        fingerprint.performClick();
        assertEquals(Boolean.TRUE, Hawk.get("KEY_TOUCH_ID_ENABLED"));

        // A new activity instance, so its checked state can only come from what was stored in
        // Hawk.
        Switch again = open().findViewById(ResourceIds.swAcceptShareRebel);
        assertTrue(again.isChecked());
        again.performClick();
        assertEquals(Boolean.FALSE, Hawk.get("KEY_TOUCH_ID_ENABLED"));
    }

    /**
     * Builds a fresh screen through setup on every call, so the two visits share no views.
     */
    private static SecurityActivity open() {
        return Robolectric.buildActivity(SecurityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SecurityActivity.class)).setup().get();
    }
}
