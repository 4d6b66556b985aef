/*
 * Checks the password change screen end to end. A store user is registered with a known password
 * and its session is put in Hawk, then the three password fields are filled and saved. Success is
 * read straight off the store's user object.
 */
package com.norvavik.amedigital.ui.myaccount.alterpassword;

import static org.junit.Assert.assertEquals;

import com.google.android.material.textfield.TextInputLayout;
import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.Token;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.Store;

/**
 * Changing the password: a signed-in user types the current password and the new one twice, and
 * the backend keeps the new one.
 */
@RunWith(RobolectricTestRunner.class)
public class AlterPasswordTest {

    private static final String CPF = "52998224725";

    private Store.User user;

    @Before
    public void signIn() throws Exception {
        BackendServer backend = AppStarter.backend();
        user = backend.store.registerUser(CPF, "senha@example.com", "Ana", "11988887777", "12345678");
        // Only the refresh token is issued by the store; the stored access token is the literal
        // "stale".
        Hawk.put("KEY_AME_USER_TOKEN", new Token("stale", backend.store.issueRefreshToken("user", user.id)));
    }

    @Test
    public void theNewPasswordIsSavedWhenTheCurrentOneMatches() throws Exception {
        // setupActivity builds the screen and takes it through to resumed, so its fields can be
        // typed into right away.
        AlterPasswordActivity screen = Robolectric.setupActivity(AlterPasswordActivity.class);
        type(screen, ResourceIds.inputOldPassword, "12345678");
        type(screen, ResourceIds.inputNewPassword, "Nova@Senha9");
        type(screen, ResourceIds.inputConfirmNewPassword, "Nova@Senha9");

        screen.findViewById(ResourceIds.btSave).performClick();

        long deadline = System.currentTimeMillis() + 10_000;
        // The store's user object is polled for up to ten seconds, settling every 20 ms, until its
        // password is the new one. If it never changes, the assertion below reports the failure.
        while (!"Nova@Senha9".equals(user.password) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            AppStarter.settle();
        }
        assertEquals("Nova@Senha9", user.password);
    }

    private static void type(AlterPasswordActivity screen, int id, String text) {
        ((TextInputLayout) screen.findViewById(id)).getEditText().setText(text);
    }
}
