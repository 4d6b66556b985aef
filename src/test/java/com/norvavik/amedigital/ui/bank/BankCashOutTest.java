/*
 * Checks a cash out from the balance to a bank account, end to end. The user gets a savings
 * account and a R$ 100,00 balance directly through backend calls. BankAccountActivity is then
 * opened with the CASH_OUT extra; it confirms the account, takes the amount and starts
 * BankCheckoutActivity. The backend's split balances prove the money left, and a checkout screen
 * built from the started intent must show the amount as negative.
 */
package com.norvavik.amedigital.ui.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import backend.Store;

/**
 * A logged-in user opens the cash-out form (with its rule) and cashes out part of the
 * balance to the registered bank account; the checkout shows the amount.
 */
@RunWith(RobolectricTestRunner.class)
public class BankCashOutTest {

    @Test
    public void theAmountLeavesTheBalanceForTheBankAccount() throws Exception {
        BackendServer backend = AppStarter.backend();
        Store store = backend.store;
        Store.User user = store.registerUser("934.340.005-50", "saque.banco@example.com", "Elisa", "11934340005", "senha123");
        // The account and the balance are set up through the API before the token is put in Hawk;
        // these calls go straight to the backend for the user.
        AppStarter.call(backend, user, "POST", "api/customer/user/bank-account",
                "{\"bank\":\"237\",\"agency\":\"0101\",\"account\":\"98765\",\"bankAccountType\":\"POUPANCA\"}");
        // R$ 100,00 in the balance, added with a card.
        String card = JsonParser.parseString(AppStarter.call(backend, user, "POST", "api/vault/user/card/token",
                "{\"pan\":\"5555555555554444\",\"holder\":\"ELISA\",\"expDate\":\"10/31\"}")).getAsJsonObject().get("id").getAsString();
        // 10000 cents, paid by a single split on the card just tokenized; the split amount equals
        // the total.
        AppStarter.call(backend, user, "POST", "api/wallet/user/cash/in",
                "{\"amount\":10000,\"splits\":[{\"cardId\":\"" + card + "\",\"amount\":10000,\"cvv\":\"321\"}]}");
        Hawk.put("KEY_AME_USER_TOKEN", new Token(store.issueAccessToken("user", user.id), store.issueRefreshToken("user", user.id)));

        // The cash-out menu opens the account screen for a cash out.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BankAccountActivity.class)
                .putExtra("KEY_EXTRA_TRANSACTION", RegisterBankFormFragment.TransactionType.CASH_OUT);
        BankAccountActivity screen = Robolectric.buildActivity(BankAccountActivity.class, intent).setup().get();
        AppStarter.settle(1000);
        // Confirming the registered account moves the screen on to the cash-out form.
        screen.findViewById(ResourceIds.btConfirmBankAccount).performClick();
        AppStarter.settle(600);
        // The form opens with the cash-out rule, no error.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        ((EditText) screen.findViewById(ResourceIds.etValue)).setText("4000");
        screen.findViewById(ResourceIds.btConfirmBankCashout).performClick();
        AppStarter.settle(1000);

        Intent checkout = shadowOf(screen).getNextStartedActivity();
        assertEquals(BankCheckoutActivity.class.getName(), checkout.getComponent().getClassName());
        JsonObject balances = JsonParser.parseString(AppStarter.call(backend, user, "GET",
                "api/wallet/user/balances/splited", null)).getAsJsonObject();
        // Worked: the 10000 cash in minus the 4000 cash out leaves 6000 available.
        assertEquals(6000, balances.getAsJsonObject("cashBalance").get("available").getAsLong());
        // The checkout shows what left the balance.
        BankCheckoutActivity done = Robolectric.buildActivity(BankCheckoutActivity.class, checkout).setup().get();
        // waitFor keeps polling until the value view exists and has text, since the checkout fills
        // it in after a load. It returns the view itself.
        TextView value = AppStarter.waitFor(() -> {
            TextView shown = done.findViewById(ResourceIds.tvBankCheckoutValue);
            return shown != null && shown.getText().length() > 0 ? shown : null;
        });
        // The currency format may put a non-breaking space after R$; it is turned into a plain
        // space so that the literal compares.
        assertEquals("-R$ 40,00", value.getText().toString().replace('\u00a0', ' '));
    }
}
