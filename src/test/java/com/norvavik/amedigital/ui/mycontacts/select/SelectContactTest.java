/*
 * Drives the recipient search of the transfer flow, with a PaySession supplying the signed-in
 * payer and the candidate recipient. A valid CPF typed into the search field must end the screen
 * with RESULT_OK and the matching user in the result intent. An invalid one must raise an alert
 * and keep the screen open.
 */
package com.norvavik.amedigital.ui.mycontacts.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.ui.pay.PaySession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Store;

/** The transfer's recipient is found by the CPF the user types. */
@RunWith(RobolectricTestRunner.class)
public class SelectContactTest {

    @Test
    public void theTypedCpfFindsTheRecipient() throws Exception {
        PaySession session = new PaySession();
        session.login(session.user(8, "Iara"));
        // The test expects the CPF typed below to belong to the user this call creates.
        Store.User recipient = session.user(9, "Joel");

        // The transfer screen asks for a recipient.
        SelectContactActivity screen = Robolectric.buildActivity(SelectContactActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectContactActivity.class)).setup().get();
        ((EditText) screen.findViewById(ResourceIds.etValueSearch)).setText("310.741.610-09");
        screen.findViewById(ResourceIds.btnSearchContact).performClick();
        // The screen finishes only after the search returns a match, so the result is read
        // afterwards.
        PaySession.await(screen::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The chosen recipient comes back as a parcelable User under this extra and is compared by
        // id with the store's user.
        User found = shadowOf(screen).getResultIntent().getParcelableExtra("KEY_EXTRA_CUSTOMER_TO_TRANSFER");
        assertEquals(recipient.id, found.getId());
    }

    @Test
    public void anInvalidCpfIsNotSearched() throws Exception {
        PaySession session = new PaySession();
        session.login(session.user(19, "Ugo"));
        SelectContactActivity screen = Robolectric.buildActivity(SelectContactActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectContactActivity.class)).setup().get();
        ((EditText) screen.findViewById(ResourceIds.etValueSearch)).setText("123.456.789-00");
        // The typed CPF fails the CPF check-digit rule; the screen must answer with an alert and
        // stay open.
        screen.findViewById(ResourceIds.btnSearchContact).performClick();
        // Failure gives no finishing to wait for, so the looper is settled for a fixed 300 before
        // the alert is read.
        PaySession.settle(300);

        assertEquals("CPF ou CNPJ inválido", PaySession.alertMessage());
        assertFalse(screen.isFinishing());
    }
}
