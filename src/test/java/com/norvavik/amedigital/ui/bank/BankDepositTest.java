/*
 * Checks a deposit from a registered bank account. The account is created through the API, the
 * user is logged in through Hawk, and BankAccountActivity is opened with the CASH_IN extra; it
 * confirms the account, takes 15000 and simulates. The started checkout intent carries the
 * transaction id, which is looked up in the backend statement to check the type and amount. The
 * checkout screen is then built from that same intent.
 */
package com.norvavik.amedigital.ui.bank;

import static com.norvavik.amedigital.AppStarter.settle;
import static com.norvavik.amedigital.AppStarter.call;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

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


import backend.BackendServer;
import backend.Store;

/** A logged-in user adds money by a deposit from the registered bank account. */
@RunWith(RobolectricTestRunner.class)
public class BankDepositTest {

    @Test
    public void theDepositIsRecordedAndItsDestinationShown() throws Exception {
        BackendServer backend = AppStarter.backend();
        Store store = backend.store;
        Store.User user = store.registerUser("934.340.004-70", "deposito.banco@example.com", "Diego", "11934340004", "senha123");
        call(backend, user, "POST", "api/customer/user/bank-account",
                "{\"bank\":\"341\",\"agency\":\"1234\",\"account\":\"56789\",\"bankAccountType\":\"CORRENTE\"}");
        Hawk.put("KEY_AME_USER_TOKEN", new Token(store.issueAccessToken("user", user.id), store.issueRefreshToken("user", user.id)));

        // The cash-in menu's bank deposit opens the account screen for a cash in.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BankAccountActivity.class)
                .putExtra("KEY_EXTRA_TRANSACTION", RegisterBankFormFragment.TransactionType.CASH_IN);
        BankAccountActivity screen = Robolectric.buildActivity(BankAccountActivity.class, intent).setup().get();
        settle(1000);
        screen.findViewById(ResourceIds.btConfirmBankAccount).performClick();
        // A shorter wait than for the account load: the value field only needs to be on screen.
        settle(300);
        ((EditText) screen.findViewById(ResourceIds.etValue)).setText("15000");
        screen.findViewById(ResourceIds.btSimulate).performClick();
        settle(1000);

        // getNextStartedActivity also takes the intent off the queue; it is kept here and reused
        // below to build the checkout.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(BankCheckoutActivity.class.getName(), next.getComponent().getClassName());
        JsonObject deposit = JsonParser.parseString(call(backend, user, "GET",
                "api/wallet/user/statements/" + next.getStringExtra("KEY_TRANSACTION_ID"), null)).getAsJsonObject();
        assertEquals("BANK_CASH_IN", deposit.get("type").getAsString());
        // Amount in cents: 15000 is R$ 150,00, the value the checkout shows.
        assertEquals(15000, deposit.get("amount").getAsLong());

        // The checkout shows the amount and where to deposit it.
        BankCheckoutActivity checkout = Robolectric.buildActivity(BankCheckoutActivity.class, next).setup().get();
        settle(800);
        // The amount is read from tvBankCheckoutDateValue. The non-breaking space after R$ is
        // replaced before comparing.
        assertEquals("R$ 150,00", ((TextView) checkout.findViewById(ResourceIds.tvBankCheckoutDateValue)).getText().toString().replace('\u00a0', ' '));
        // Agency 0001 and account 123456-7 are not the user's registered 1234 and 56789: the
        // checkout shows where the deposit goes.
        assertEquals("0001", ((TextView) checkout.findViewById(ResourceIds.tvBankcashinAgencyValue)).getText().toString());
        assertEquals("123456-7", ((TextView) checkout.findViewById(ResourceIds.tvBankcashinAccountValue)).getText().toString());
    }
}
