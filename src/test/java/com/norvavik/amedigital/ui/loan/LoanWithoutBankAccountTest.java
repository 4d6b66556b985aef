/*
 * Opens the loan screen for a signed-in user with no bank account on file. Once loading ends, it
 * checks that no dialog is shown and that the register button starts the bank account screen for a
 * result. The setup matches the request test, except that no bank account or address is posted.
 */
package com.norvavik.amedigital.ui.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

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

/** The loan's bank account step: a user with none on file is offered to register one. */
@RunWith(RobolectricTestRunner.class)
public class LoanWithoutBankAccountTest {

    @Test
    public void theFormOffersToRegisterABankAccount() throws Exception {
        BackendServer backend = AppStarter.backend();
        Store store = backend.store;
        Store.User user = store.registerUser("580.000.589-36", "emprestimo58b@example.com", "Noa", "11958000059", "senha123");
        Hawk.put("KEY_AME_USER_TOKEN", new Token(store.issueAccessToken("user", user.id), store.issueRefreshToken("user", user.id)));
        Store.Client client = store.registerClient("loan58b");
        Hawk.put("client_id", client.clientId);
        Hawk.put("client_secret", client.clientSecret);

        // Nothing is posted for a bank account before the build; that missing account is what the
        // register button depends on.
        LoanActivity screen = Robolectric.buildActivity(LoanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoanActivity.class)).setup().get();
        // The form settles once the bank account's answer is in: the loading overlay goes.
        long deadline = System.currentTimeMillis() + 3000;
        while (screen.findViewById(ResourceIds.containerLoading).getVisibility() == View.VISIBLE
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            AppStarter.settle();
        }
        // A null latest dialog means the missing account was not reported as an error popup.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.VISIBLE, screen.findViewById(ResourceIds.btBankAccountRegister).getVisibility());
        // getNextStartedActivityForResult only returns starts made for a result, so a plain
        // startActivity from this button would leave it null and fail the check below.
        screen.findViewById(ResourceIds.btBankAccountRegister).performClick();
        assertEquals("com.norvavik.amedigital.ui.bank.BankAccountActivity",
                shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
