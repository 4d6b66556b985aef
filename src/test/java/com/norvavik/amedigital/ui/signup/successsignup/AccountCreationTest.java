/*
 * Opens the success screen with a complete NewUser whose phone and code are already seeded as
 * confirmed in the test backend's store. The test waits for the store to hold the user and then
 * for the start button to show. It clicks the button and checks that the main screen is started,
 * that the stored token belongs to the created user and that the screen finishes.
 */
package com.norvavik.amedigital.ui.signup.successsignup;

import static com.norvavik.amedigital.AppStarter.waitFor;
import static com.norvavik.amedigital.AppStarter.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.NewUser;
import com.norvavik.amedigital.model.Token;
import com.norvavik.amedigital.model.enums.DocumentType;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import backend.Store;

/**
 * The last step of the sign-up creates the account; its start button logs the new user in
 * and opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountCreationTest {

    @Test
    public void theAccountIsCreatedAndItsFirstLoginOpensTheMainScreen() throws Exception {
        Store store = AppStarter.backend().store;
        // The code step confirmed the mobile with this code.
        store.signUps.codes.put("11973100012", "4812");
        store.signUps.confirmedPhones.add("11973100012");
        NewUser user = new NewUser();
        user.setDocumentType(DocumentType.CPF);
        user.setDocumentNumber("13785264909");
        user.setName("Teo Lima");
        user.setBirthDate("1988-07-01");
        user.setEmail("teo@example.com");
        user.setPhone("11973100012");
        user.setVerificationCode("4812");
        user.setPassword("comeco123");
        // Creation starts from setup alone; no click is needed before the store is polled.
        SuccessSignUpActivity screen = Robolectric.buildActivity(SuccessSignUpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SuccessSignUpActivity.class).putExtra("KEY_EXTRA_USER", user)).setup().get();

        Store.User created = waitFor(() -> store.findUser("teo@example.com"));
        assertEquals("13785264909", created.document);
        assertEquals("Teo Lima", created.name);
        // A false visibility is turned into null, the same not-ready value a not-yet-started
        // screen gives, so waitFor keeps waiting until the button is shown.
        waitFor(() -> screen.findViewById(ResourceIds.btComecar).isShown() ? true : null);

        screen.findViewById(ResourceIds.btComecar).performClick();
        Intent main = waitFor(() -> started(screen));
        assertEquals("com.norvavik.amedigital.ui.main.MainActivity", main.getComponent().getClassName());
        Token token = Hawk.get("KEY_AME_USER_TOKEN");
        // The session saved in Hawk must map back to the created user's id through the store's
        // bearer lookup.
        assertEquals(created.id, store.bearer("Bearer " + token.getAccessToken()).subject);
        assertTrue(screen.isFinishing());
    }
}
