/*
 * Walks the seller nickname round trip across two screens. Personal data is loaded first, and its
 * nickname field is polled until filled. Tapping the nickname row starts the nickname screen for a
 * result, and the test builds that screen itself from the started intent. After the save, the
 * backend value is read off the registered user. Handing RESULT_OK back to personal data makes it
 * show the new nickname.
 */
package com.norvavik.amedigital.ui.myaccount.nickname;

import static com.norvavik.amedigital.AppStarter.waitFor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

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

import java.util.Collections;
import java.util.function.BooleanSupplier;

import backend.Store;

/**
 * A plus user with a CPF opens the seller nickname from personal data (prefilled with the
 * name), saves a new one, and the backend keeps it; personal data then shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class NicknameSellerTest {

    @Test
    public void theNicknameIsSavedAndShown() throws Exception {
        Store store = AppStarter.backend().store;
        Store.User user = store.registerUser("77352792058", "apelido70@example.com", "Fabio Feira", "11931500070", "senha123");
        // A single plan type is set before any screen loads; the test then expects the nickname
        // container to be visible and prefilled with the registered name.
        user.planTypes = Collections.singletonList("PLS");
        // Storing the token pair in Hawk signs the app in as this user without going through
        // login.
        Hawk.put("KEY_AME_USER_TOKEN", new Token(store.issueAccessToken("user", user.id), store.issueRefreshToken("user", user.id)));
        PersonalDataActivity personalData = Robolectric.buildActivity(PersonalDataActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalDataActivity.class)).setup().get();
        EditText shownNickname = personalData.findViewById(ResourceIds.etNickname);
        waitFor(() -> shownNickname.getText().length() > 0);
        assertEquals(View.VISIBLE, personalData.findViewById(ResourceIds.containerNickname).getVisibility());
        assertEquals("Fabio Feira", shownNickname.getText().toString());

        personalData.findViewById(ResourceIds.containerNickname).performClick();
        // Robolectric records the start instead of launching the screen, so the intent is taken
        // here and used below to build the nickname screen.
        ShadowActivity.IntentForResult opened = shadowOf(personalData).getNextStartedActivityForResult();
        NicknameSellerActivity screen = Robolectric.buildActivity(NicknameSellerActivity.class, opened.intent).setup().get();
        EditText input = ((TextInputLayout) screen.findViewById(ResourceIds.inputNickname)).getEditText();
        assertEquals("Fabio Feira", input.getText().toString());
        input.setText("Fabio das Frutas");
        screen.findViewById(ResourceIds.btSave).performClick();
        // Finishing is the screen's sign that the save reply arrived; the nickname is read from
        // the registered user only after that.
        waitFor(screen::isFinishing);

        assertEquals("Fabio das Frutas", user.nickname);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Delivers the result personal data would get on return, using the intent it started with,
        // so it reloads and shows the saved nickname.
        shadowOf(personalData).receiveResult(opened.intent, Activity.RESULT_OK, null);
        waitFor(() -> shownNickname.getText().toString().equals("Fabio das Frutas"));
        assertEquals("Fabio das Frutas", shownNickname.getText().toString());
    }
}
