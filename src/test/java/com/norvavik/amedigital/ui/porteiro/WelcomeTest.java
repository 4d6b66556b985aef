/*
 * Checks that each of the welcome screen's three buttons starts the expected activity and that
 * each target opens from the intent recorded for it. Robolectric records started intents instead
 * of launching them. Every click is therefore followed by taking the next started intent from the
 * welcome activity's shadow and starting or building the target from that intent.
 * AppStarter.backend() runs before any screen is built.
 */
package com.norvavik.amedigital.ui.porteiro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.repository.api.LoginState;
import com.norvavik.amedigital.ui.contact.ContactActivity;
import com.norvavik.amedigital.ui.login.LoginActivity;
import com.norvavik.amedigital.ui.signup.formintro.SignUpIntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The welcome screen's buttons open the login form, the first step of the sign-up and the
 * help center.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    @Test
    public void theButtonsOpenTheLoginFormTheSignUpAndTheHelp() throws Exception {
        AppStarter.backend();
        PorteiroActivity welcome = Robolectric.buildActivity(PorteiroActivity.class).setup().get();

        welcome.findViewById(ResourceIds.btLogin).performClick();
        // getNextStartedActivity consumes the intent, so each later click reads only its own.
        Intent login = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login form is started through AppStarter.start rather than built directly. Its login
        // input must then be visible.
        Activity form = AppStarter.start(login);
        assertTrue(form.findViewById(ResourceIds.inputLogin).isShown());

        welcome.findViewById(ResourceIds.btNewAccount).performClick();
        Intent signUp = shadowOf(welcome).getNextStartedActivity();
        assertEquals(SignUpIntroActivity.class.getName(), signUp.getComponent().getClassName());
        // The sign-up intro must show its document input, proving the intent's extras were enough
        // to set it up.
        Activity intro = Robolectric.buildActivity(SignUpIntroActivity.class, signUp).setup().get();
        assertTrue(intro.findViewById(ResourceIds.inputCPFCNPJ).isShown());

        welcome.findViewById(ResourceIds.iv_faq).performClick();
        Intent help = shadowOf(welcome).getNextStartedActivity();
        assertEquals(ContactActivity.class.getName(), help.getComponent().getClassName());
        // The help button passes LoginState.USER_NOT_LOGGED as a parcelable under KEY_ENTER_FAQ,
        // telling the contact screen the user is logged out.
        assertEquals(LoginState.USER_NOT_LOGGED, help.getParcelableExtra("KEY_ENTER_FAQ"));
        // Only checks that the contact screen sets up from this intent without throwing.
        Robolectric.buildActivity(ContactActivity.class, help).setup();
    }
}
