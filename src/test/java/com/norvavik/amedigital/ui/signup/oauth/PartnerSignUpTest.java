/*
 * Replays the partner-store sign-up across the welcome, partner sign-up and main screens. The
 * browser redirect and the SMS screen are replaced by hand-built intents and direct writes to the
 * test backend's store. Each screen's next intent is polled with waitFor and then used to build
 * the following screen, so the token and phone flow from intent to intent. A handler installed
 * before each test and restored after it records anything thrown on the test thread, and the first
 * test requires that record to be empty once the main screen has run.
 */
package com.norvavik.amedigital.ui.signup.oauth;

import static com.norvavik.amedigital.AppStarter.waitFor;
import static com.norvavik.amedigital.AppStarter.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Switch;

import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.Token;
import com.norvavik.amedigital.model.oauth.AmeOAuthToken;
import com.norvavik.amedigital.ui.main.MainActivity;
import com.norvavik.amedigital.ui.porteiro.PorteiroActivity;
import com.norvavik.amedigital.ui.signup.oauth.smsvalidate.SignUpOAuthSMSValidateActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;


import backend.Store;

/**
 * Signing up with a partner store's account. The store's authorize page sends the user back
 * to the welcome screen with an authorization code; the code becomes the store's token and then the
 * app's, the sign-up asks for the mobile number and goes on to the SMS step with it; with the code
 * the phone received and the terms accepted, the account is created with the store account's e-mail
 * and the main screen opens with nothing thrown on the main thread (on a phone, a crash).
 */
@RunWith(RobolectricTestRunner.class)
public class PartnerSignUpTest {

    /**
     * Filled by the handler installed in catchCrashes instead of letting a throwable end the run,
     * so the test can assert on the whole list at the end.
     */
    private final List<Throwable> crashes = new ArrayList<>();
    private Thread.UncaughtExceptionHandler before;

    @Before
    public void catchCrashes() {
        // The previous handler is kept so restoreHandler can put it back; leaving the collecting
        // handler in place would swallow crashes in later tests on the same thread.
        before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, crash) -> crashes.add(crash));
    }

    @After
    public void restoreHandler() {
        Thread.currentThread().setUncaughtExceptionHandler(before);
    }

    @Test
    public void theStoresCodeLeadsThroughPhoneAndSmsToTheNewAccount() throws Exception {
        Store store = AppStarter.backend().store;
        // The user picks the first store on the welcome screen (its authorize page opens in the browser).
        PorteiroActivity welcome = Robolectric.buildActivity(PorteiroActivity.class).setup().get();
        welcome.findViewById(ResourceIds.ivLoginAmericanas).performClick();

        // Stands in for the browser's return: a VIEW intent with the code in its query, aimed
        // straight at the welcome screen's class and opened as a new instance.
        Intent redirect = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wallet.example/app-login?code=parceiro-6"))
                .setClass(RuntimeEnvironment.getApplication(), PorteiroActivity.class);
        PorteiroActivity back = Robolectric.buildActivity(PorteiroActivity.class, redirect).setup().get();
        Intent signUp = waitFor(() -> started(back));
        assertEquals(SignUpOAuthActivity.class.getName(), signUp.getComponent().getClassName());
        // The token built from the code reaches the sign-up screen as an extra; its origin is used
        // later to find the created account.
        AmeOAuthToken token = signUp.getParcelableExtra("KEY_EXTRA_AME_OAUTH_TOKEN");
        assertEquals("cliente-parceiro-6", token.getCustomerId());
        assertTrue(token.getNeedCreateCustomer());

        SignUpOAuthActivity form = Robolectric.buildActivity(SignUpOAuthActivity.class, signUp).setup().get();
        ((EditText) form.findViewById(ResourceIds.etCell)).setText("11973100006");
        form.findViewById(ResourceIds.btNextStep).performClick();

        Intent sms = waitFor(() -> started(form));
        assertEquals(SignUpOAuthSMSValidateActivity.class.getName(), sms.getComponent().getClassName());
        assertEquals("11973100006", sms.getStringExtra("KEY_EXTRA_PHONE_NUMBER"));
        assertEquals("cliente-parceiro-6", ((AmeOAuthToken) sms.getParcelableExtra("KEY_EXTRA_AME_OAUTH_TOKEN")).getCustomerId());

        // The SMS step (SignUpOAuthSMSValidateTest) confirms the phone and hands back its code.
        store.signUps.codes.put("11973100006", "5173");
        store.signUps.confirmedPhones.add("11973100006");
        shadowOf(form).receiveResult(sms, Activity.RESULT_OK, new Intent().putExtra("KEY_EXTRA_SMS_VALIDATION_CODE", "5173"));
        // settle lets the form handle the result before the terms switch is turned on and the form
        // is submitted again.
        AppStarter.settle();
        ((Switch) form.findViewById(ResourceIds.swTerms)).setChecked(true);
        form.findViewById(ResourceIds.btNextStep).performClick();

        Intent main = waitFor(() -> started(form));
        assertEquals("com.norvavik.amedigital.ui.main.MainActivity", main.getComponent().getClassName());
        // Partner accounts are keyed by the token's origin, a colon and the customer id.
        Store.User account = store.signUps.partnerAccounts.get(token.getOrigin() + ":cliente-parceiro-6");
        assertEquals("11973100006", account.phone);
        Token session = Hawk.get("KEY_AME_USER_TOKEN");
        // The access token saved under KEY_AME_USER_TOKEN must resolve, through the store's bearer
        // lookup, to the new account's id.
        assertEquals(account.id, store.bearer("Bearer " + session.getAccessToken()).subject);
        assertEquals(store.signUps.partnerEmails.get("cliente-parceiro-6"), account.email);
        // The main screen is opened and given 1500 ms of settling so its start-up work runs;
        // comparing the list's string with "[]" makes a failure print every throwable caught.
        Robolectric.buildActivity(MainActivity.class, main).setup();
        AppStarter.settle(1500);
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void backOnTheWelcomeScreenAfterTheStoresCodeNoErrorShows() throws Exception {
        AppStarter.backend();
        PorteiroActivity welcome = Robolectric.buildActivity(PorteiroActivity.class).setup().get();
        welcome.findViewById(ResourceIds.ivLoginAmericanas).performClick();
        Intent redirect = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wallet.example/app-login?code=parceiro-6"))
                .setClass(RuntimeEnvironment.getApplication(), PorteiroActivity.class);
        // The controller is kept, not just the activity, so the same instance can be paused and
        // resumed after its sign-up intent has started.
        ActivityController<PorteiroActivity> back = Robolectric.buildActivity(PorteiroActivity.class, redirect).setup();
        waitFor(() -> started(back.get()));

        // The user comes back from the sign-up to the welcome screen.
        back.pause().resume();
        AppStarter.settle();
        // The pause and resume after the redirect must not have shown any dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
