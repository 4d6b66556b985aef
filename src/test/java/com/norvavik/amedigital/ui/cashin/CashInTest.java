package com.norvavik.amedigital.ui.cashin;

import static com.norvavik.amedigital.AppStarter.call;
import static com.norvavik.amedigital.AppStarter.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.main.MainActivity;
import com.norvavik.amedigital.ui.main.home.HomeFragment;
import com.norvavik.amedigital.ui.main.transactions.HomeTransactionsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.BackendServer;
import backend.Store;

/**
 * A logged-in user adds money to the balance with a saved credit card from the main
 * screen's menu, and "Ir para o início" brings back the same main screen, from which it works again.
 */
@RunWith(RobolectricTestRunner.class)
public class CashInTest {

    @Test
    public void theCardChargeGrowsTheBalanceAndGoingHomeBringsBackTheMainScreen() throws Exception {
        BackendServer backend = AppStarter.backend();
        Store store = backend.store;
        Store.User user = store.registerUser("934.340.001-27", "deposita.cartao@example.com", "Diana", "11934340001", "senha123");
        // The menu tab opens once the user has followed the e-mail's link.
        user.checkedEmail = true;
        call(backend, user, "POST", "api/vault/user/card/token",
                "{\"pan\":\"4111111111111111\",\"holder\":\"DIANA\",\"expDate\":\"12/30\",\"brand\":\"VISA\"}");
        AppStarter.loggedIn(store, user);
        Activity main = AppStarter.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));

        for (long balance = 5000; balance <= 10000; balance += 5000) {
            // The menu tab, its "Adicionar dinheiro", then "Com cartão de crédito".
            AppStarter.waitFor(() -> {
                main.findViewById(ResourceIds.tab2).performClick();
                return shown(main) instanceof HomeTransactionsFragment ? shown(main) : null;
            });
            AppStarter.waitFor(() -> item(main.getWindow().getDecorView(), "Adicionar dinheiro")).performClick();
            AppStarter.waitFor(() -> item(main.getWindow().getDecorView(), "Com cartão de crédito")).performClick();
            CashInActivity screen = (CashInActivity) AppStarter.follow();

            // The tip's button loads the cards; the saved card pays R$ 50,00.
            ShadowDialog.getLatestDialog().findViewById(ResourceIds.btDialog).performClick();
            settle(800);
            ((EditText) screen.findViewById(ResourceIds.etCVV)).setText("123");
            ((EditText) screen.findViewById(ResourceIds.etValue)).setText("5000");
            screen.findViewById(ResourceIds.btTransfer).performClick();
            Dialog success = AppStarter.waitFor(() -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().isShowing() && "Ir para o início".equals(
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(ResourceIds.btDialog)).getText().toString())
                    ? ShadowDialog.getLatestDialog() : null);
            assertEquals(balance, available(backend, user));

            // "Ir para o início": the main screen below comes back, and its home tab opens as
            // the app's delayed tab switch runs when the device's time has passed.
            success.findViewById(ResourceIds.btDialog).performClick();
            Activity back = AppStarter.follow();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            assertSame(main, back);
            assertEquals(HomeFragment.class, shown(main).getClass());
        }
        // The home tab's reload ends here, not in the next test.
        AppStarter.callsEnded();
    }

    private static Object shown(Activity main) {
        return ((MainActivity) main).getSupportFragmentManager().findFragmentById(ResourceIds.containerMain);
    }

    /** The shown menu entry with the title given. */
    private static View item(View view, String title) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && title.equals(((TextView) view).getText().toString())) {
            View entry = view;
            while (!entry.isClickable() && entry.getParent() instanceof View) {
                entry = (View) entry.getParent();
            }
            return entry;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = item(((ViewGroup) view).getChildAt(i), title);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static long available(BackendServer backend, Store.User user) throws Exception {
        JsonObject balances = JsonParser.parseString(call(backend, user, "GET", "api/wallet/user/balances/splited", null)).getAsJsonObject();
        return balances.getAsJsonObject("cashBalance").get("available").getAsLong();
    }
}
