package com.norvavik.amedigital.ui.cashin;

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

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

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

    static void settle(long millis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            AppStarter.settle();
        }
    }

    static long available(BackendServer backend, Store.User user) throws Exception {
        JsonObject balances = JsonParser.parseString(call(backend, user, "GET", "api/wallet/user/balances/splited", null)).getAsJsonObject();
        return balances.getAsJsonObject("cashBalance").get("available").getAsLong();
    }

    static String call(BackendServer backend, Store.User user, String method, String path, String body) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        http.setRequestMethod(method);
        http.setRequestProperty("Authorization", "Bearer " + backend.store.issueAccessToken("user", user.id));
        if (body != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        assertEquals(200, http.getResponseCode());
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
