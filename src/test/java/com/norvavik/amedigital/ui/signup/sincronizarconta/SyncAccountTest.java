/*
 * Goes from form 1's sync button to the QR scanner screen, and from a scan result on to form 2.
 * Both next intents are read at once with getNextStartedActivity rather than polled, so each
 * screen must start the next one synchronously within the click or the handleResult call.
 */
package com.norvavik.amedigital.ui.signup.sincronizarconta;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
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
 * From the name step the user syncs an account by scanning a QR; the scan leads to the
 * e-mail and mobile step.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncAccountTest {

    @Test
    public void aScannedQrLeadsToTheContactStep() throws Exception {
        AppStarter.backend();
        NewUser user = new NewUser();
        user.setDocumentType(DocumentType.CPF);
        user.setDocumentNumber("92674103850");
        SignUpForm1Activity form1 = Robolectric.buildActivity(SignUpForm1Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignUpForm1Activity.class).putExtra("KEY_EXTRA_USER", user)).setup().get();
        form1.findViewById(ResourceIds.btSincronizar).performClick();
        Intent scan = shadowOf(form1).getNextStartedActivity();
        assertEquals(SincronizarContaActivity.class.getName(), scan.getComponent().getClassName());

        SincronizarContaActivity scanner = Robolectric.buildActivity(SincronizarContaActivity.class, scan).setup().get();
        // What the scanner view hands over once it reads the QR.
        scanner.handleResult(new Result("conta-sincronizada", null, null, BarcodeFormat.QR_CODE));

        Intent next = shadowOf(scanner).getNextStartedActivity();
        assertEquals(SignUpForm2Activity.class.getName(), next.getComponent().getClassName());
        // Form 2 is built from the scanner's intent only to show that it starts with what the
        // scanner passed; nothing is asserted on it.
        Robolectric.buildActivity(SignUpForm2Activity.class, next).setup();
    }
}
