/*
 * Checks that opening the sign-up code step asks for an SMS code for the user's mobile. It then
 * checks that typing that code marks the phone confirmed and starts the password step. The code is
 * read from what the store generated, so the test must wait for the screen's request to reach the
 * backend before typing.
 */
package com.norvavik.amedigital.ui.signup.form3;

import static com.norvavik.amedigital.AppStarter.waitFor;
import static com.norvavik.amedigital.AppStarter.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.NewUser;
import com.norvavik.amedigital.model.enums.DocumentType;
import com.norvavik.amedigital.ui.signup.form4.SignUpForm4Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import backend.Store;

/**
 * The sign-up's code step. The screen asks for a code for the user's mobile as it opens;
 * the code the phone receives, typed in, confirms the phone and goes on to the password step.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpCodeTest {

    @Test
    public void theCodeSentToTheMobileConfirmsItAndGoesOnToThePassword() throws Exception {
        Store store = AppStarter.backend().store;
        NewUser user = new NewUser();
        user.setDocumentType(DocumentType.CPF);
        user.setDocumentNumber("70451986202");
        user.setEmail("ana.code@example.com");
        user.setPhone("11973100009");
        // The screen must ask for the code while it is being set up, since nothing else in this
        // test does.
        SignUpForm3Activity screen = Robolectric.buildActivity(SignUpForm3Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignUpForm3Activity.class).putExtra("KEY_EXTRA_USER", user)).setup().get();

        // Polls until the store has a code for the mobile; waitFor hands back the first non-null
        // value.
        String code = waitFor(() -> store.signUps.codes.get("11973100009"));
        int[] fields = {ResourceIds.etSMS1, ResourceIds.etSMS2, ResourceIds.etSMS3, ResourceIds.etSMS4};
        // One digit per field; e.g. code "5309" fills 5, 3, 0, 9. No button is clicked, so filling
        // the fields must submit the code.
        for (int i = 0; i < fields.length; i++) {
            ((EditText) screen.findViewById(fields[i])).setText(code.substring(i, i + 1));
        }

        Intent next = waitFor(() -> started(screen));
        assertEquals(SignUpForm4Activity.class.getName(), next.getComponent().getClassName());
        // The code typed in must travel on to the next step inside the user.
        assertEquals(code, ((NewUser) next.getParcelableExtra("KEY_EXTRA_USER")).getVerificationCode());
        // The store must now list the phone as confirmed.
        assertTrue(store.signUps.confirmedPhones.contains("11973100009"));
    }
}
