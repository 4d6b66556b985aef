package com.norvavik.amedigital.ui.verifiedbyame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.Token;
import com.norvavik.amedigital.ui.newcreditcard.NewCreditCardActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import backend.Store;

/** A card is verified by the small charge the user reads on its bill. */
@RunWith(RobolectricTestRunner.class)
public class VerifiedByAmeTest {

    @Test
    public void theChargedAmountVerifiesTheCard() throws Exception {
        VerifiedByAmeActivity screen = open("934.340.008-01", "verifica@example.com", "11934340008");
        type(screen, charged(screen));
        screen.findViewById(ResourceIds.btVerifiedOk).performClick();
        AppStarter.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        assertEquals("Pronto!", dialogTitle());
        assertTrue(card(screen).get("verifiedByAme").getAsBoolean());
    }

    @Test
    public void aWrongAmountIsRefusedAndTheThirdEndsTheAttempts() throws Exception {
        VerifiedByAmeActivity screen = open("934.340.010-18", "verifica.erro@example.com", "11934340010");
        long wrong = charged(screen) + 1;
        for (int attempt = 1; attempt <= 3; attempt++) {
            type(screen, wrong);
            screen.findViewById(ResourceIds.btVerifiedOk).performClick();
            AppStarter.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            assertEquals(attempt < 3 ? "Ops... valor incorreto" : "Ops... muitas tentativas", dialogTitle());
            ShadowDialog.getLatestDialog().dismiss();
        }
        assertFalse(card(screen).get("verifiedByAme").getAsBoolean());
    }

    private BackendServer backend;
    private Store.User user;
    private String cardId;

    /** The wallet's "Autenticar cartão" opens the screen for its card; its first button starts the verification and the charge. */
    private VerifiedByAmeActivity open(String document, String email, String phone) throws Exception {
        backend = AppStarter.backend();
        Store store = backend.store;
        user = store.registerUser(document, email, "Hugo", phone, "senha123");
        cardId = JsonParser.parseString(AppStarter.call(backend, user, "POST", "api/vault/user/card/token",
                "{\"pan\":\"4111111111111111\",\"holder\":\"HUGO\",\"expDate\":\"09/30\"}")).getAsJsonObject().get("id").getAsString();
        Hawk.put("KEY_AME_USER_TOKEN", new Token(store.issueAccessToken("user", user.id), store.issueRefreshToken("user", user.id)));
        Intent intent = authenticateFromWallet(backend, user);
        assertEquals(cardId, intent.getStringExtra("KEY_CREDIT_CARD_VERIFIED_ID"));
        VerifiedByAmeActivity screen = Robolectric.buildActivity(VerifiedByAmeActivity.class, intent).setup().get();
        screen.findViewById(ResourceIds.btVerifiedOk).performClick();
        AppStarter.settle(600);
        return screen;
    }

    /**
     * The wallet as a pay screen opens it, with the user's billing address and card: its "Autenticar
     * cartão" agrees to the card's verification and opens the screen of the user's method.
     */
    public static Intent authenticateFromWallet(BackendServer backend, Store.User user) throws Exception {
        AppStarter.call(backend, user, "POST", "api/customer/user/address",
                "{\"zipCode\":\"01310-100\",\"address\":\"Avenida Paulista\",\"number\":\"1000\",\"district\":\"Bela Vista\","
                        + "\"city\":\"São Paulo\",\"state\":\"SP\",\"type\":\"BILLING\"}");
        NewCreditCardActivity wallet = Robolectric.buildActivity(NewCreditCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewCreditCardActivity.class)).setup().get();
        AppStarter.waitFor(() -> wallet.findViewById(ResourceIds.tvCreditCardNumber) != null
                && ((TextView) wallet.findViewById(ResourceIds.tvCreditCardNumber)).getText().toString().endsWith("1111"));
        wallet.findViewById(ResourceIds.btAuth).performClick();
        return AppStarter.waitFor(() -> AppStarter.started(wallet));
    }

    /** What the card's bill shows: the charge the backend made. */
    private long charged(VerifiedByAmeActivity screen) throws InterruptedException {
        Long charged = null;
        for (int wait = 0; charged == null && wait < 100; wait++) {
            AppStarter.settle(20);
            charged = backend.store.vaults.of(user.id).randomCharges.get(cardId);
        }
        return charged;
    }

    private static void type(VerifiedByAmeActivity screen, long cents) {
        EditText value = screen.findViewById(ResourceIds.etBalanceToUse);
        value.setText(String.valueOf(cents));
    }

    private static String dialogTitle() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(ResourceIds.tvTitleDialog)).getText().toString();
    }

    private com.google.gson.JsonObject card(VerifiedByAmeActivity screen) throws Exception {
        for (com.google.gson.JsonElement card : JsonParser.parseString(AppStarter.call(backend, user, "GET",
                "api/vault/user/card/token", null)).getAsJsonArray()) {
            if (card.getAsJsonObject().get("id").getAsString().equals(cardId)) {
                return card.getAsJsonObject();
            }
        }
        throw new AssertionError("card gone");
    }
}
