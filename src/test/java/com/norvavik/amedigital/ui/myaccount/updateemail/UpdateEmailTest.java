/*
 * Covers the e-mail change from both ends. The first test goes through personal data: it waits for
 * the current e-mail, taps the e-mail row and builds the started screen from its intent. It then
 * types the same address in both fields, saves, and checks the store, the result code and the
 * refreshed personal data. The second test opens the e-mail screen directly and types an address
 * already registered to another user. It expects the backend's refusal in a dialog, with the
 * e-mail, the token and the screen left as they were.
 */
package com.norvavik.amedigital.ui.myaccount.updateemail;

import static com.norvavik.amedigital.AppStarter.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.Token;
import com.norvavik.amedigital.ui.myaccount.personaldata.PersonalDataActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import backend.Store;

/**
 * From personal data, a user whose e-mail is not verified yet opens the e-mail screen,
 * types the new one twice, and the backend keeps it; personal data then shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateEmailTest {

    @Test
    public void theNewEmailReachesTheBackendAndPersonalDataShowsIt() throws Exception {
        Store store = AppStarter.backend().store;
        Store.User user = store.registerUser("86645497105", "antigo68@example.com", "Elisa", "11931500068", "senha123");
        Hawk.put("KEY_AME_USER_TOKEN", new Token(store.issueAccessToken("user", user.id), store.issueRefreshToken("user", user.id)));
        PersonalDataActivity personalData = Robolectric.buildActivity(PersonalDataActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalDataActivity.class)).setup().get();
        EditText shownEmail = personalData.findViewById(ResourceIds.etEmail);
        // The e-mail row is only tapped once the loaded address is shown.
        waitFor(() -> shownEmail.getText().length() > 0);

        personalData.findViewById(ResourceIds.containerEmail).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(personalData).getNextStartedActivityForResult();
        UpdateEmailActivity screen = Robolectric.buildActivity(UpdateEmailActivity.class, opened.intent).setup().get();
        ((TextInputLayout) screen.findViewById(ResourceIds.inputNewEmail)).getEditText().setText("novo68@example.com");
        ((TextInputLayout) screen.findViewById(ResourceIds.inputConfirmNewEmail)).getEditText().setText("novo68@example.com");
        // Both the new and the confirmation fields hold the same address when the save is sent on
        // this click.
        screen.findViewById(ResourceIds.btSave).performClick();
        // The screen finishes only after the backend accepts, so user.email is checked after this.
        waitFor(screen::isFinishing);

        assertEquals("novo68@example.com", user.email);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Returning RESULT_OK with the started intent makes personal data reload and show the new
        // address.
        shadowOf(personalData).receiveResult(opened.intent, Activity.RESULT_OK, null);
        waitFor(() -> shownEmail.getText().toString().equals("novo68@example.com"));
        assertEquals("novo68@example.com", shownEmail.getText().toString());
    }

    /**
     * An e-mail that another user holds is refused with the backend's reason; the user stays on the
     * screen and signed in.
     */
    @Test
    public void anEmailThatAnotherUserHoldsIsRefusedAndTheSessionStays() throws Exception {
        Store store = AppStarter.backend().store;
        // This user holds the address the second user will ask for, so the backend must refuse the
        // change.
        store.registerUser("57139171505", "ocupado68@example.com", "Nina", "11931500082", "senha123");
        Store.User user = store.registerUser("51179677803", "meu68@example.com", "Otto", "11931500083", "senha123");
        Hawk.put("KEY_AME_USER_TOKEN", new Token(store.issueAccessToken("user", user.id), store.issueRefreshToken("user", user.id)));
        UpdateEmailActivity screen = Robolectric.buildActivity(UpdateEmailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UpdateEmailActivity.class)).setup().get();
        ((TextInputLayout) screen.findViewById(ResourceIds.inputNewEmail)).getEditText().setText("ocupado68@example.com");
        ((TextInputLayout) screen.findViewById(ResourceIds.inputConfirmNewEmail)).getEditText().setText("ocupado68@example.com");
        screen.findViewById(ResourceIds.btSave).performClick();
        // Any dialog ends the wait; the message text below tells the refusal apart from other
        // dialogs.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);

        TextView message = ShadowDialog.getLatestDialog().findViewById(ResourceIds.tvMessageDialog);
        assertEquals("Este e-mail já está em uso", message.getText().toString());
        // The second user's address stays as registered. The token remains in Hawk, so the refusal
        // did not sign the user out, and the screen does not finish.
        assertEquals("meu68@example.com", user.email);
        assertTrue(Hawk.contains("KEY_AME_USER_TOKEN"));
        assertFalse(screen.isFinishing());
    }
}
