/*
 * Walks the first two sign-up screens with a CPF the test backend does not know. The intro screen
 * builds the NewUser from the typed number and hands it to form 1, which adds the name and date
 * and hands it to form 2. A second test opens form 1 directly with a prepared user and leaves the
 * name empty, checking the required-field error and that no screen starts.
 */
package com.norvavik.amedigital.ui.signup.formintro;

import static com.norvavik.amedigital.AppStarter.waitFor;
import static com.norvavik.amedigital.AppStarter.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.NewUser;
import com.norvavik.amedigital.model.enums.DocumentType;
import com.norvavik.amedigital.ui.signup.form1.SignUpForm1Activity;
import com.norvavik.amedigital.ui.signup.form2.SignUpForm2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * The sign-up's first steps. A CPF nobody holds goes on to the name and birth date, which
 * go on to the e-mail and mobile step.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpIdentityTest {

    @Test
    public void aNewCpfGoesOnToNameAndBirthDateAndThenToTheContactStep() throws Exception {
        // Called only for its effect before the screens are built; the BackendServer it returns is
        // not used here.
        AppStarter.backend();
        SignUpIntroActivity intro = Robolectric.buildActivity(SignUpIntroActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignUpIntroActivity.class)).setup().get();
        ((EditText) intro.findViewById(ResourceIds.edtCPFCNPJ)).setText("52817490304");
        intro.findViewById(ResourceIds.btNextStep).performClick();

        // The move to form 1 is polled for, since it follows the answer about the CPF rather than
        // the click itself.
        Intent form1Intent = waitFor(() -> started(intro));
        assertEquals(SignUpForm1Activity.class.getName(), form1Intent.getComponent().getClassName());
        NewUser user = form1Intent.getParcelableExtra("KEY_EXTRA_USER");
        assertEquals("52817490304", user.getDocumentNumber());
        assertEquals(DocumentType.CPF, user.getDocumentType());

        SignUpForm1Activity form1 = Robolectric.buildActivity(SignUpForm1Activity.class, form1Intent).setup().get();
        ((TextInputLayout) form1.findViewById(ResourceIds.inputName)).getEditText().setText("Lia Souza");
        // The birth date comes from the date picker.
        form1.onDateSet(null, 1990, 2, 15);
        form1.findViewById(ResourceIds.btNextStep).performClick();

        Intent form2 = waitFor(() -> started(form1));
        assertEquals(SignUpForm2Activity.class.getName(), form2.getComponent().getClassName());
        NewUser named = form2.getParcelableExtra("KEY_EXTRA_USER");
        assertEquals("52817490304", named.getDocumentNumber());
        assertEquals("Lia Souza", named.getName());
        assertEquals("1990-03-15", named.getBirthDate());
    }

    @Test
    public void anEmptyNameStaysOnTheFirstFormWithTheFieldMarked() throws Exception {
        AppStarter.backend();
        NewUser user = new NewUser();
        user.setDocumentType(DocumentType.CPF);
        user.setDocumentNumber("52817490304");
        SignUpForm1Activity form1 = Robolectric.buildActivity(SignUpForm1Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignUpForm1Activity.class).putExtra("KEY_EXTRA_USER", user)).setup().get();
        // The date is filled so that the empty name is the only missing field and the error can be
        // pinned on it.
        form1.onDateSet(null, 1990, 2, 15);
        form1.findViewById(ResourceIds.btNextStep).performClick();
        AppStarter.settle();

        // After the settle, started still returns null, meaning validation stopped the click
        // before any screen was launched.
        assertNull(started(form1));
        assertEquals("Campo obrigatório", ((TextInputLayout) form1.findViewById(ResourceIds.inputName)).getError().toString());
    }
}
