/*
 * Checks the password step. The terms link opens the terms page at its fixed address. With the
 * terms accepted and a matching password, the form starts the account-creation screen carrying the
 * password in the user. The open helper builds the form for a user already past the code step and
 * fills both password fields, so a test only has to add the terms and click.
 */
package com.norvavik.amedigital.ui.signup.form4;

import static com.norvavik.amedigital.AppStarter.waitFor;
import static com.norvavik.amedigital.AppStarter.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.Switch;

import com.google.android.material.textfield.TextInputLayout;
import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.NewUser;
import com.norvavik.amedigital.model.enums.DocumentType;
import com.norvavik.amedigital.ui.signup.successsignup.SuccessSignUpActivity;
import com.norvavik.amedigital.ui.termsuse.TermsOfUseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * The sign-up's password step. The user reads the terms, accepts them, picks a password,
 * and with the credit bureau's approval goes on to the account's creation.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpPasswordTest {

    @Test
    public void anApprovedUserWithPasswordAndTermsGoesOnToTheAccountsCreation() throws Exception {
        // Started before open builds the form, so the form's later check has a backend to reach.
        AppStarter.backend();
        SignUpForm4Activity form = open("81563092786");

        form.findViewById(ResourceIds.tvTerms).performClick();
        // Read with started and no wait, so opening the terms must start its activity within the
        // click.
        Intent terms = started(form);
        assertEquals(TermsOfUseActivity.class.getName(), terms.getComponent().getClassName());
        TermsOfUseActivity page = Robolectric.buildActivity(TermsOfUseActivity.class, terms).setup().get();
        assertEquals("https://www.wallet.example/mb/termos/termos",
                shadowOf((WebView) page.findViewById(ResourceIds.wvTerms)).getLastLoadedUrl());

        ((Switch) form.findViewById(ResourceIds.swTerms)).setChecked(true);
        // Clicking next with the terms on starts an asynchronous check, so the next intent is
        // awaited below.
        form.findViewById(ResourceIds.btNextStep).performClick();

        Intent next = waitFor(() -> started(form));
        assertEquals(SuccessSignUpActivity.class.getName(), next.getComponent().getClassName());
        NewUser user = next.getParcelableExtra("KEY_EXTRA_USER");
        assertEquals("81563092786", user.getDocumentNumber());
        // The password typed in open must reach the creation screen unchanged.
        assertEquals("segura123", user.getPassword());
    }

    /**
     * Package-private so other tests in this package can build the same filled form for any
     * document. Both fields get "segura123" so the passwords always match.
     */
    static SignUpForm4Activity open(String document) {
        NewUser user = new NewUser();
        user.setDocumentType(DocumentType.CPF);
        user.setDocumentNumber(document);
        // A verification code is set, as a user arriving from the code step would carry.
        user.setVerificationCode("1234");
        SignUpForm4Activity form = Robolectric.buildActivity(SignUpForm4Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignUpForm4Activity.class).putExtra("KEY_EXTRA_USER", user)).setup().get();
        ((TextInputLayout) form.findViewById(ResourceIds.inputPassword)).getEditText().setText("segura123");
        ((TextInputLayout) form.findViewById(ResourceIds.inputConfirmPassword)).getEditText().setText("segura123");
        return form;
    }
}
