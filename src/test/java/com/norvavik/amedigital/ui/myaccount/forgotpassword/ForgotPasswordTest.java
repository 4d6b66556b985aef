package com.norvavik.amedigital.ui.myaccount.forgotpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import backend.Store;

/**
 * A user who forgot the password asks for a new one with the CPF or e-mail of the account.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    private Store store;

    @Before
    public void startBackend() throws Exception {
        BackendServer backend = AppStarter.backend();
        store = backend.store;
    }

    @Test
    public void aKnownLoginGetsTheInstructionsByEmail() throws Exception {
        Store.User user = store.registerUser("529.982.248-06", "esqueci@example.com", "Ana", "11988887778", "12345678");
        ForgotPasswordActivity screen = Robolectric.setupActivity(ForgotPasswordActivity.class);

        send(screen, "529.982.248-06");

        assertEquals(1, user.passwordResets.size());
        assertTrue(dialogMessage().contains("Enviamos as instruções"));
    }

    @Test
    public void anUnknownLoginIsToldSoAndAnEmptyOneIsNotSent() throws Exception {
        ForgotPasswordActivity screen = Robolectric.setupActivity(ForgotPasswordActivity.class);

        send(screen, "");
        assertEquals("Informe seu CPF ou e-mail", ((TextInputLayout) screen.findViewById(ResourceIds.inputLogin)).getError().toString());
        assertEquals(null, ShadowDialog.getLatestDialog());

        send(screen, "ninguem@example.com");
        assertEquals("Usuário não encontrado", dialogMessage());
    }

    private static void send(ForgotPasswordActivity screen, String login) throws InterruptedException {
        ((TextInputLayout) screen.findViewById(ResourceIds.inputLogin)).getEditText().setText(login);
        screen.findViewById(ResourceIds.btConfirm).performClick();
        // The answer arrives on the main looper once the backend has replied.
        long deadline = System.currentTimeMillis() + 10_000;
        do {
            Thread.sleep(20);
            AppStarter.settle();
        } while (screen.findViewById(ResourceIds.containerLoading).isShown() && System.currentTimeMillis() < deadline);
    }

    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(ResourceIds.tvMessageDialog)).getText().toString();
    }
}
