/*
 * Drives BankAccountActivity through a whole account lifecycle against the test backend. A user is
 * created in the Store and given tokens in Hawk so the screen runs as that user. The form is then
 * filled and saved, reopened and edited, and reopened and removed. After each step the backend's
 * own bank-account list, read through AppStarter.call, is the proof, not what the screen shows.
 * Every action is followed by settle so that background requests and dialogs finish before the
 * next click.
 */
package com.norvavik.amedigital.ui.bank;

import static com.norvavik.amedigital.AppStarter.settle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.Token;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import backend.BackendServer;
import backend.Store;

/** A logged-in user registers a bank account, edits it and deletes it. */
@RunWith(RobolectricTestRunner.class)
public class BankAccountTest {

    @Test
    public void theAccountIsRegisteredEditedAndDeleted() throws Exception {
        BackendServer backend = AppStarter.backend();
        Store store = backend.store;
        Store.User user = store.registerUser("934.340.003-99", "conta.banco@example.com", "Carla", "11934340003", "senha123");
        // Stored before open() is first called, so the first load of the form already carries this
        // user's access and refresh tokens.
        Hawk.put("KEY_AME_USER_TOKEN", new Token(store.issueAccessToken("user", user.id), store.issueRefreshToken("user", user.id)));

        // Register: bank 341 (sixth of the list), checking account, agency and number.
        BankAccountActivity screen = open();
        ((Spinner) screen.findViewById(ResourceIds.tvBank)).setSelection(6);
        ((Spinner) screen.findViewById(ResourceIds.inputBankAccountType)).setSelection(1);
        ((TextInputLayout) screen.findViewById(ResourceIds.teste)).getEditText().setText("1234");
        ((TextInputLayout) screen.findViewById(ResourceIds.inputBankAccount)).getEditText().setText("56789");
        // A short settle so the spinner selections and typed text are in place before the save
        // reads the form.
        settle(200);
        screen.findViewById(ResourceIds.btSaveBankAccount).performClick();
        settle(800);
        // The save ends in a dialog. Its button is pressed before the backend list is read and
        // before the screen is checked as closing.
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.btDialog).performClick();
        // Index 0 is read because the user holds only the account just saved.
        JsonObject saved = accounts(backend, user).get(0).getAsJsonObject();
        assertEquals("341", saved.get("bank").getAsString());
        assertEquals("1234", saved.get("agency").getAsString());
        // Position 1 of the account type spinner is the choice that reaches the backend as
        // CORRENTE.
        assertEquals("CORRENTE", saved.get("bankAccountType").getAsString());
        assertTrue(screen.isFinishing());

        // Edit: the agency changes.
        screen = open();
        // The update button is pressed before the agency text changes, so the save that follows
        // applies to the loaded account. The check below reads index 0 again.
        screen.findViewById(ResourceIds.btUpdateBankAccount).performClick();
        ((TextInputLayout) screen.findViewById(ResourceIds.teste)).getEditText().setText("4321");
        screen.findViewById(ResourceIds.btSaveBankAccount).performClick();
        settle(800);
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.btDialog).performClick();
        assertEquals("4321", accounts(backend, user).get(0).getAsJsonObject().get("agency").getAsString());

        // Delete, confirmed in the dialog.
        screen = open();
        // Removal asks for confirmation. The dialog button is pressed before settling, so the
        // delete request can finish and the list ends empty.
        screen.findViewById(ResourceIds.btRemoveBankAccount).performClick();
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.btDialog).performClick();
        settle(800);
        assertEquals(0, accounts(backend, user).size());
    }

    /** The bank account menu opens the screen with a plain intent; the form loads the account. */
    private static BankAccountActivity open() throws InterruptedException {
        // Each call builds a fresh activity, so every step starts from what the backend holds, not
        // from the state of the previous screen.
        BankAccountActivity screen = Robolectric.buildActivity(BankAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BankAccountActivity.class)).setup().get();
        // One second lets the account load before the test reads the form or clicks on it.
        settle(1000);
        return screen;
    }

    /**
     * Parses the backend response as a JSON array; an empty array means no account is registered.
     */
    private static JsonArray accounts(BackendServer backend, Store.User user) throws Exception {
        return JsonParser.parseString(AppStarter.call(backend, user, "GET", "api/customer/user/bank-account", null)).getAsJsonArray();
    }
}
