/*
 * Covers a balance transfer between users. Payer, recipient and funder are registered on the
 * shared backend, and the payer is funded with 10000 cents by a transfer split as a credit card.
 * The payer's token pair goes into Hawk. The transfer screen then gets the recipient as if the
 * contact picker had returned them and the value is typed. The test waits for the screen to finish
 * before checking both balances through the backend.
 */
package com.norvavik.amedigital.ui.pay.transfer;

import static com.norvavik.amedigital.AppStarter.settle;
import static com.norvavik.amedigital.AppStarter.call;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.Token;
import com.norvavik.amedigital.model.User;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.BackendServer;
import backend.Store;

/** A logged-in user sends money from the balance to another user. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {

    @Test
    public void theAmountLeavesThePayersBalanceAndReachesTheRecipient() throws Exception {
        BackendServer backend = AppStarter.backend();
        Store store = backend.store;
        // These users are registered with fixed data of their own, outside PaySession's numbered
        // users.
        Store.User payer = store.registerUser("111.444.777-35", "paga@example.com", "Paula", "11912340001", "senha123");
        Store.User recipient = store.registerUser("123.456.789-09", "recebe@example.com", "Rui", "11912340002", "senha123");
        Store.User funder = store.registerUser("98765432100", "card@example.com", "Caio", "11912340003", "senha123");
        // The payer's balance: R$ 100,00 that another user sent from a card.
        call(backend, funder, "POST", "api/wallet/user/transfers?ownerId=" + payer.id,
                "{\"amount\":10000,\"splits\":[{\"cashType\":\"CREDIT_CARD\",\"amount\":10000,\"cardId\":\"c1\"}]}");
        // Only the token pair is stored; unlike PaySession.login, no client credentials are
        // written.
        Hawk.put("KEY_AME_USER_TOKEN", new Token(store.issueAccessToken("user", payer.id), store.issueRefreshToken("user", payer.id)));

        // The menu opens the screen with a plain intent.
        TransferActivity screen = Robolectric.buildActivity(TransferActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TransferActivity.class)).setup().get();
        // Lets the screen's loading settle before the contact row is tapped.
        settle(400);
        // The contact picker answers with the user found.
        screen.findViewById(ResourceIds.containerContact).performClick();
        // The tap started the picker for a result; its intent is needed so the answer reaches that
        // same request.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        // The picked user is built from JSON with only id and name, and the searched number
        // travels beside it as a separate extra.
        Intent picked = new Intent()
                .putExtra("KEY_EXTRA_CUSTOMER_TO_TRANSFER", new Gson().fromJson(
                        "{\"id\":\"" + recipient.id + "\",\"name\":\"Rui\"}", User.class))
                .putExtra("KEY_EXTRA_CUSTOMER_TO_TRANSFER_NUMBER_SEARCH", "12345678909");
        // Delivers the pick with RESULT_OK as if the picker had closed with it.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, picked);
        ((EditText) screen.findViewById(ResourceIds.etValue)).setText("2500");
        // "2500" typed as digits is 2500 cents, R$ 25,00.
        screen.findViewById(ResourceIds.btTransfer).performClick();
        // Once the backend has taken the transfer, the screen opens its receipt and closes.
        AppStarter.waitFor(screen::isFinishing);

        // 10000 − 2500 = 7500 left for the payer.
        assertEquals(7500, available(backend, payer));
        assertEquals(2500, available(backend, recipient));
    }

    /**
     * Reads the same cashBalance.available field as PaySession.available, but with the backend
     * passed in explicitly.
     */
    private static long available(BackendServer backend, Store.User user) throws Exception {
        JsonObject balances = JsonParser.parseString(call(backend, user, "GET", "api/wallet/user/balances/splited", null)).getAsJsonObject();
        return balances.getAsJsonObject("cashBalance").get("available").getAsLong();
    }
}
