package com.norvavik.amedigital.ui.cashin;

import static com.norvavik.amedigital.AppStarter.settle;
import static com.norvavik.amedigital.AppStarter.call;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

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

/** Job 34: a logged-in user adds money to the balance with a saved credit card. */
@RunWith(RobolectricTestRunner.class)
public class CashInTest {

    @Test
    public void theCardChargeGrowsTheBalance() throws Exception {
        BackendServer backend = AppStarter.backend();
        Store store = backend.store;
        Store.User user = store.registerUser("934.340.001-27", "deposita.cartao@example.com", "Diana", "11934340001", "senha123");
        call(backend, user, "POST", "api/vault/user/card/token",
                "{\"pan\":\"4111111111111111\",\"holder\":\"DIANA\",\"expDate\":\"12/30\",\"brand\":\"VISA\"}");
        Hawk.put("KEY_AME_USER_TOKEN", new Token(store.issueAccessToken("user", user.id), store.issueRefreshToken("user", user.id)));

        // The cash-in menu opens the screen with a plain intent; its tip's button loads the cards.
        CashInActivity screen = Robolectric.buildActivity(CashInActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CashInActivity.class)).setup().get();
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.btDialog).performClick();
        settle(800);
        ((EditText) screen.findViewById(ResourceIds.etCVV)).setText("123");
        ((EditText) screen.findViewById(ResourceIds.etValue)).setText("5000");
        screen.findViewById(ResourceIds.btTransfer).performClick();
        settle(1000);

        assertEquals(5000, available(backend, user));
    }

    static long available(BackendServer backend, Store.User user) throws Exception {
        JsonObject balances = JsonParser.parseString(call(backend, user, "GET", "api/wallet/user/balances/splited", null)).getAsJsonObject();
        return balances.getAsJsonObject("cashBalance").get("available").getAsLong();
    }
}
