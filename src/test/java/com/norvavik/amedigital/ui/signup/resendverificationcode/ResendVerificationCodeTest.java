/*
 * Opens the resend screen for a phone, presses one of its buttons and waits for the answer dialog,
 * while the test backend records the new code under the phone. The SMS test checks the stored code
 * and the dialog's message. The WhatsApp test checks that its button stays disabled until the
 * consent switch is on, and that the code is stored under the plain number rather than the
 * prefixed one.
 */
package com.norvavik.amedigital.ui.signup.resendverificationcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Switch;
import android.widget.TextView;

import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import backend.Store;

/**
 * On the code step of the sign-up, the user asks for a new code by SMS or, after accepting
 * it, by WhatsApp.
 */
@RunWith(RobolectricTestRunner.class)
public class ResendVerificationCodeTest {

    private Store store;

    @Before
    public void startBackend() throws Exception {
        BackendServer backend = AppStarter.backend();
        store = backend.store;
    }

    @Test
    public void aNewCodeGoesToThePhoneBySms() throws Exception {
        ResendVerificationCodeActivity screen = open("11987650001");

        screen.findViewById(ResourceIds.btResendSms).performClick();
        waitForAnswer(screen);

        // A code stored under the number is the backend's record that a code was sent to that
        // phone.
        assertNotNull(store.signUps.codes.get("11987650001"));
        assertEquals("Você já vai receber o código pelo SMS.", dialogText(ResourceIds.tvMessageDialog));
    }

    @Test
    public void whatsAppWaitsForTheUsersConsentAndReachesTheSamePhone() throws Exception {
        ResendVerificationCodeActivity screen = open("11987650002");
        Switch accept = screen.findViewById(ResourceIds.swAcceptWhatsapp);
        // Unchecked first so the disabled state is observed whatever the switch's initial value.
        accept.setChecked(false);
        assertFalse(screen.findViewById(ResourceIds.btResendWhatsapp).isEnabled());

        accept.setChecked(true);
        screen.findViewById(ResourceIds.btResendWhatsapp).performClick();
        waitForAnswer(screen);

        // WhatsApp takes the number with Brazil's country code; the code is for the same phone.
        assertNotNull(store.signUps.codes.get("11987650002"));
        assertNull(store.signUps.codes.get("5511987650002"));
    }

    private static ResendVerificationCodeActivity open(String phone) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResendVerificationCodeActivity.class)
                .putExtra("KEY_EXTRA_PHONE_NUMBER", phone);
        return Robolectric.buildActivity(ResendVerificationCodeActivity.class, intent).setup().get();
    }

    private static void waitForAnswer(ResendVerificationCodeActivity screen) throws InterruptedException {
        // The answer arrives on the main looper once the backend has replied.
        long deadline = System.currentTimeMillis() + 10_000;
        // A do-while so the looper is settled at least once before the dialog check; it gives up
        // after 10 seconds, and the assert then fails with its message.
        do {
            Thread.sleep(20);
            AppStarter.settle();
        } while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < deadline);
        assertTrue("no answer shown", ShadowDialog.getLatestDialog() != null);
    }

    private static String dialogText(int id) {
        // Reads a text view inside the most recent dialog, so it relies on waitForAnswer having
        // already seen one.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }
}
