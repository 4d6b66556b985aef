/*
 * Drives the SMS confirmation screen against the test backend. open builds the screen with a phone
 * and a partner token, waitForCode reads the code the backend stored for that phone, and type
 * splits that code over the four digit fields. waitUntil then pumps the main looper until the
 * screen finishes or shows a dialog. The right code must end the screen with RESULT_OK, return the
 * code and mark the phone confirmed; a wrong code must leave the screen open with an error dialog
 * and the phone unconfirmed.
 */
package com.norvavik.amedigital.ui.signup.oauth.smsvalidate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.oauth.AmeOAuthToken;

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
 * The phone step of the sign-up with a partner store's account: the code sent by SMS to
 * the phone the user gave confirms it and goes back to the sign-up.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpOAuthSMSValidateTest {

    /**
     * Set before each test from the backend the screen talks to; both tests read the stored codes
     * and confirmed phones from it.
     */
    private Store store;

    @Before
    public void startBackend() throws Exception {
        BackendServer backend = AppStarter.backend();
        store = backend.store;
    }

    @Test
    public void theCodeSentToThePhoneConfirmsIt() throws Exception {
        SignUpOAuthSMSValidateActivity screen = open("11987650011");
        String code = waitForCode("11987650011");

        type(screen, code);
        waitUntil(screen::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(code, shadowOf(screen).getResultIntent().getStringExtra("KEY_EXTRA_SMS_VALIDATION_CODE"));
        assertTrue(store.signUps.confirmedPhones.contains("11987650011"));
    }

    @Test
    public void aWrongCodeIsRefusedAndTheUserStays() throws Exception {
        SignUpOAuthSMSValidateActivity screen = open("11987650012");
        String code = waitForCode("11987650012");

        // Produces a code that always differs from the real one and keeps four digits: 0417
        // becomes 0418, and 9999 wraps to 10000 % 10000 = 0, formatted as 0000.
        type(screen, String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);

        assertFalse(screen.isFinishing());
        assertFalse(store.signUps.confirmedPhones.contains("11987650012"));
        assertEquals("Código inválido. Confira o código recebido e tente novamente.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(ResourceIds.tvMessageDialog)).getText().toString());
    }

    private static SignUpOAuthSMSValidateActivity open(String phone) {
        // Fixed token values; the screen is started with this extra and the phone number.
        AmeOAuthToken token = new AmeOAuthToken("token-do-parceiro", 3600, "bearer", "renovacao", true, true, "cliente-1", "LOJA_UM");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignUpOAuthSMSValidateActivity.class)
                .putExtra("KEY_EXTRA_PHONE_NUMBER", phone)
                .putExtra("KEY_EXTRA_AME_OAUTH_TOKEN", token);
        return Robolectric.buildActivity(SignUpOAuthSMSValidateActivity.class, intent).setup().get();
    }

    /** The code the backend sent to the phone, as the phone would receive it. */
    private String waitForCode(String phone) throws InterruptedException {
        waitUntil(() -> store.signUps.codes.containsKey(phone));
        return store.signUps.codes.get(phone);
    }

    private static void type(SignUpOAuthSMSValidateActivity screen, String code) {
        int[] fields = {ResourceIds.etSMS1, ResourceIds.etSMS2, ResourceIds.etSMS3, ResourceIds.etSMS4};
        // Digit i goes into field i, so the code must have at least four characters or substring
        // throws.
        for (int i = 0; i < fields.length; i++) {
            ((EditText) screen.findViewById(fields[i])).setText(code.substring(i, i + 1));
        }
    }

    private static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Answers arrive on the main looper once the backend has replied.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            AppStarter.settle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
