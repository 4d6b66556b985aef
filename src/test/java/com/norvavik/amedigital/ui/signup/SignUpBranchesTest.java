/*
 * Exercises three sign-up branches against the backend store. A document registered to someone
 * else stops account creation. A customer linked to a partner store signs in through an OAuth
 * redirect and an SMS code. A linked customer asks for a new code. Each test seeds the store's
 * users, codes, confirmed phones or partner mappings directly, then drives activities built from
 * recorded intents. waitFor polls for dialogs, started intents or store entries, and started reads
 * the next intent an activity launched.
 */
package com.norvavik.amedigital.ui.signup;

import static com.norvavik.amedigital.AppStarter.waitFor;
import static com.norvavik.amedigital.AppStarter.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.NewUser;
import com.norvavik.amedigital.model.enums.DocumentType;
import com.norvavik.amedigital.model.Token;
import com.norvavik.amedigital.model.oauth.AmeOAuthToken;
import com.norvavik.amedigital.model.oauth.B2WOAuthOriginEnum;
import com.norvavik.amedigital.ui.porteiro.PorteiroActivity;
import com.norvavik.amedigital.ui.signup.oauth.smsvalidate.SignUpOAuthSMSValidateActivity;
import com.orhanobut.hawk.Hawk;
import com.norvavik.amedigital.ui.signup.oauth.SignUpOAuthActivity;
import com.norvavik.amedigital.ui.signup.oauth.resendverificationcode.SignUpOAuthResendVerificationCodeActivity;
import com.norvavik.amedigital.ui.signup.successsignup.SuccessSignUpActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import backend.Store;

/**
 * Branches of the sign-up: a document taken by somebody else while the user was signing up stops
 * the account's creation with the backend's reason; a customer already linked to a partner store
 * signs in through the store with the code sent to their phone, and may ask for a new one.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpBranchesTest {

    /**
     * The backend store, taken again before every test by startBackend.
     */
    private Store store;

    /**
     * Runs before each test so every test uses the store AppStarter.backend() returns at that
     * time.
     */
    @Before
    public void startBackend() throws Exception {
        store = AppStarter.backend().store;
    }

    @Test
    public void aCpfTakenMeanwhileStopsTheAccountsCreation() throws Exception {
        // Registers the CPF to another account first, so the sign-up below collides on the
        // document while its e-mail and phone are new.
        store.registerUser("91372580441", "nei@example.com", "Nei", "11973100105", "senha1234");
        // A matching code and a confirmed phone are seeded, so the taken document is left as the
        // reason the sign-up can fail.
        store.signUps.codes.put("11973100106", "2468");
        store.signUps.confirmedPhones.add("11973100106");
        NewUser user = new NewUser();
        user.setDocumentType(DocumentType.CPF);
        user.setDocumentNumber("91372580441");
        user.setName("Nei Novo");
        user.setEmail("nei.novo@example.com");
        user.setPhone("11973100106");
        user.setVerificationCode("2468");
        user.setPassword("segura123");
        // No button is clicked: building the success screen must start the account creation by
        // itself.
        SuccessSignUpActivity screen = Robolectric.buildActivity(SuccessSignUpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SuccessSignUpActivity.class).putExtra("KEY_EXTRA_USER", user)).setup().get();

        waitFor(() -> ShadowDialog.getLatestDialog());
        // The dialog must show the backend's reason text.
        assertEquals("Cliente já cadastrado", ((TextView) ShadowDialog.getLatestDialog().findViewById(ResourceIds.tvMessageDialog)).getText().toString());
        // The start button stays hidden, and no user exists under the new e-mail, so no account
        // was made.
        assertFalse(screen.findViewById(ResourceIds.btComecar).isShown());
        assertNull(store.findUser("nei.novo@example.com"));
    }

    @Test
    public void aCustomerLinkedToTheStoreSignsInWithTheCodeSentToTheirPhone() throws Exception {
        // A user with an empty document and no e-mail or name, known by phone only, as a
        // partner-linked account.
        Store.User linked = store.registerUser("", null, null, "11973100108", "qualquer1");
        // Maps the Submarino origin and partner customer id, joined by a colon, to the linked
        // user.
        store.signUps.partnerAccounts.put(B2WOAuthOriginEnum.SUBMARINO.getOrigin() + ":cliente-parceiro-66", linked);
        PorteiroActivity welcome = Robolectric.buildActivity(PorteiroActivity.class).setup().get();
        // The click starts the partner login. The return from it is then simulated by building the
        // welcome screen again from a VIEW intent carrying the redirect's code.
        welcome.findViewById(ResourceIds.ivLoginSubmarino).performClick();
        PorteiroActivity back = Robolectric.buildActivity(PorteiroActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://wallet.example/app-login?code=parceiro-66"))
                        .setClass(RuntimeEnvironment.getApplication(), PorteiroActivity.class)).setup().get();
        // The returned welcome screen starts the OAuth host, which in turn starts the SMS step.
        Intent signIn = waitFor(() -> started(back));
        SignUpOAuthActivity host = Robolectric.buildActivity(SignUpOAuthActivity.class, signIn).setup().get();
        Intent smsIntent = waitFor(() -> started(host));
        SignUpOAuthSMSValidateActivity sms = Robolectric.buildActivity(SignUpOAuthSMSValidateActivity.class, smsIntent).setup().get();

        // Polls until the store holds a code for the linked phone, then types one digit per field;
        // e.g. "4821" fills 4, 8, 2 and 1.
        String code = waitFor(() -> store.signUps.codes.get("11973100108"));
        int[] fields = {ResourceIds.etSMS1, ResourceIds.etSMS2, ResourceIds.etSMS3, ResourceIds.etSMS4};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) sms.findViewById(fields[i])).setText(code.substring(i, i + 1));
        }
        // waitFor treats null as not ready, so the condition gives null until the SMS screen
        // finishes.
        waitFor(() -> sms.isFinishing() ? true : null);
        // Robolectric does not pass activity results between activities, so the SMS screen's
        // result is handed to the host here, letting it go on.
        shadowOf(host).receiveResult(smsIntent, shadowOf(sms).getResultCode(), shadowOf(sms).getResultIntent());

        Intent main = waitFor(() -> started(host));
        assertEquals("com.norvavik.amedigital.ui.main.MainActivity", main.getComponent().getClassName());
        Token session = Hawk.get("KEY_AME_USER_TOKEN");
        // The stored access token must resolve in the store to the linked user, so the new session
        // belongs to that account.
        assertEquals(linked.id, store.bearer("Bearer " + session.getAccessToken()).subject);
    }

    @Test
    public void aCustomerLinkedToTheStoreAsksForANewCodeAndIsToldItIsOnItsWay() throws Exception {
        Store.User linked = store.registerUser("", null, null, "11973100109", "qualquer1");
        // The partner token maps to an origin-qualified customer id that is linked to the user, so
        // the phone can be found from the token alone; the phone extra below is empty.
        store.signUps.partnerAccounts.put("americanas:cliente-parceiro-69", linked);
        store.signUps.partnerTokens.put("token-parceiro-69", "loja:cliente-parceiro-69");
        AmeOAuthToken token = new AmeOAuthToken("token-parceiro-69", 3600, "bearer", "renovacao", false, true, "cliente-parceiro-69", "americanas");
        SignUpOAuthResendVerificationCodeActivity screen = Robolectric.buildActivity(SignUpOAuthResendVerificationCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignUpOAuthResendVerificationCodeActivity.class)
                        .putExtra("KEY_EXTRA_PHONE_NUMBER", "").putExtra("KEY_EXTRA_AME_OAUTH_TOKEN", token)).setup().get();

        // Asks for the new code with no phone typed in.
        screen.findViewById(ResourceIds.btResendSms).performClick();

        waitFor(() -> ShadowDialog.getLatestDialog());
        // A code stored for the linked phone shows the request reached the backend and found the
        // phone.
        assertNotNull(store.signUps.codes.get("11973100109"));
        // The confirmation dialog reuses the forgot-password success string.
        assertEquals(screen.getString(R.string.forgot_password_success),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(ResourceIds.tvMessageDialog)).getText().toString());
    }
}
