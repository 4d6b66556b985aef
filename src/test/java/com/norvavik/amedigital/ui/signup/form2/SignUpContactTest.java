/*
 * Checks the sign-up contact step in two cases. Matching e-mail fields and a free mobile go on to
 * the code step, with the contact added to the user. A differing confirmation keeps the form open
 * and its loading container hidden. Each test starts the backend and builds the form from an
 * intent carrying a partly filled NewUser. It then fills e-mail, confirmation and mobile, clicks
 * next, and looks at what the form started.
 */
package com.norvavik.amedigital.ui.signup.form2;

import static com.norvavik.amedigital.AppStarter.waitFor;
import static com.norvavik.amedigital.AppStarter.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.NewUser;
import com.norvavik.amedigital.model.enums.DocumentType;
import com.norvavik.amedigital.ui.signup.form3.SignUpForm3Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * The sign-up's e-mail and mobile step. An e-mail and a mobile nobody holds go on to the
 * code step with the user.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpContactTest {

    @Test
    public void aFreeEmailAndMobileGoOnToTheCodeStep() throws Exception {
        // Started before the form is built, so the backend is up by the time the form runs its
        // check.
        AppStarter.backend();
        // Only document type, number and name are set, as the earlier steps would leave them.
        NewUser user = new NewUser();
        user.setDocumentType(DocumentType.CPF);
        user.setDocumentNumber("61398247022");
        user.setName("Rui Prado");
        SignUpForm2Activity form = Robolectric.buildActivity(SignUpForm2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignUpForm2Activity.class).putExtra("KEY_EXTRA_USER", user)).setup().get();
        ((TextInputLayout) form.findViewById(ResourceIds.inputEmail)).getEditText().setText("rui@example.com");
        ((TextInputLayout) form.findViewById(ResourceIds.inputConfirmEmail)).getEditText().setText("rui@example.com");
        ((TextInputLayout) form.findViewById(ResourceIds.inputCell)).getEditText().setText("11973100008");
        // The step finishes asynchronously, so the next intent is polled for with waitFor instead
        // of being read at once.
        form.findViewById(ResourceIds.btNextStep).performClick();

        Intent next = waitFor(() -> started(form));
        assertEquals(SignUpForm3Activity.class.getName(), next.getComponent().getClassName());
        // The user travels as a parcelable extra. The earlier document must survive next to the
        // new e-mail and phone.
        NewUser withContact = next.getParcelableExtra("KEY_EXTRA_USER");
        assertEquals("61398247022", withContact.getDocumentNumber());
        assertEquals("rui@example.com", withContact.getEmail());
        assertEquals("11973100008", withContact.getPhone());
    }

    @Test
    public void aConfirmationThatDiffersStaysOnTheFormWithoutTheSpinner() throws Exception {
        AppStarter.backend();
        NewUser user = new NewUser();
        user.setDocumentType(DocumentType.CPF);
        user.setDocumentNumber("61398247022");
        user.setName("Rui Prado");
        SignUpForm2Activity form = Robolectric.buildActivity(SignUpForm2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignUpForm2Activity.class).putExtra("KEY_EXTRA_USER", user)).setup().get();
        ((TextInputLayout) form.findViewById(ResourceIds.inputEmail)).getEditText().setText("rui@example.com");
        ((TextInputLayout) form.findViewById(ResourceIds.inputConfirmEmail)).getEditText().setText("rui@exemplo.com");
        ((TextInputLayout) form.findViewById(ResourceIds.inputCell)).getEditText().setText("11973100008");
        // The click is followed by settle, so pending work has run and any started intent would be
        // visible.
        form.findViewById(ResourceIds.btNextStep).performClick();
        AppStarter.settle();

        // No started intent means the form stayed put.
        assertNull(started(form));
        // The loading container must be GONE, so the rejected input leaves no spinner running.
        assertEquals(View.GONE, form.findViewById(ResourceIds.containerLoading).getVisibility());
    }
}
