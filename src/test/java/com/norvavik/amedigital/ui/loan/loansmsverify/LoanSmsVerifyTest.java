/*
 * Opens the SMS verification screen with a session whose access token is the literal "stale" and
 * whose refresh token is valid. It waits until the backend has recorded the code the screen asked
 * it to send, then types that code into the six single-digit fields. A full code must finish the
 * screen with RESULT_OK and the code in the result, while five digits must leave it open. The
 * @After hook drains the screen's background calls so their renewed token can't land in the next
 * test's session.
 */
package com.norvavik.amedigital.ui.loan.loansmsverify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.Token;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * The loan's SMS code. The screen asks the backend to send a code as it opens; the six
 * digits typed go back to the checkout as the screen's result.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanSmsVerifyTest {

    /**
     * Used as the subject of the refresh token and as the key for the ticket that holds the code;
     * no user is registered for it in this file.
     */
    private static final String CPF = "52998224725";
    /**
     * One field per digit, in order. type writes digit i into FIELDS[i], so a code longer than six
     * characters would overrun the array.
     */
    private static final int[] FIELDS = {ResourceIds.etSMS1, ResourceIds.etSMS2, ResourceIds.etSMS3,
            ResourceIds.etSMS4, ResourceIds.etSMS5, ResourceIds.etSMS6};

    private BackendServer backend;

    @Before
    public void signIn() throws Exception {
        backend = AppStarter.backend();
        // The store never issued "stale", so the screen's calls must renew it with the refresh
        // token before the code request succeeds.
        Hawk.put("KEY_AME_USER_TOKEN", new Token("stale", backend.store.issueRefreshToken("user", CPF)));
    }

    /**
     * The screen's session calls finish on their own threads and store the renewed token in Hawk;
     * they are let finish here, so they can't overwrite the next test's session.
     */
    @After
    public void letTheCallsFinish() throws InterruptedException {
        // Always waits the full 500 ms, settling every 20 ms, whether or not any calls are still
        // pending.
        long deadline = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            AppStarter.settle();
        }
    }

    @Test
    public void theCodeSentBySmsIsHandedBackToTheCheckout() throws Exception {
        LoanSmsVerifyActivity screen = Robolectric.setupActivity(LoanSmsVerifyActivity.class);
        String code = codeSent();

        type(screen, code);

        // Filling the sixth field alone finishes the screen; no button is pressed.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(code, shadowOf(screen).getResultIntent().getStringExtra("KEY_EXTRA_CODE_VALIDATION"));
    }

    @Test
    public void anIncompleteCodeKeepsTheScreenOpen() throws Exception {
        LoanSmsVerifyActivity screen = Robolectric.setupActivity(LoanSmsVerifyActivity.class);
        String code = codeSent();

        // Five of the six digits, so the screen must keep waiting for the sixth.
        type(screen, code.substring(0, 5));

        assertFalse(screen.isFinishing());
    }

    /** The code the backend sent for this user, once the screen's request has reached it. */
    private String codeSent() throws InterruptedException {
        // Polls for up to 10_000 ms. The do-while sleeps and settles before its first read, giving
        // the screen's request a chance to reach the backend.
        long deadline = System.currentTimeMillis() + 10_000;
        String code;
        do {
            Thread.sleep(20);
            AppStarter.settle();
            code = backend.store.tickets.of(CPF).loanCode;
        } while (code == null && System.currentTimeMillis() < deadline);
        // A code still null at the deadline fails here instead of as a mismatch further on.
        assertNotNull(code);
        return code;
    }

    private static void type(LoanSmsVerifyActivity screen, String digits) {
        for (int i = 0; i < digits.length(); i++) {
            ((EditText) screen.findViewById(FIELDS[i])).setText(String.valueOf(digits.charAt(i)));
        }
    }
}
