/*
 * Tests saving, promoting and deleting cards in the card form. The user already has one tokenised
 * card from the API, and tokens are stored in Hawk. The form, opened in manual mode, saves a
 * second card. That card is reopened in edit mode and switched to main, and then the first card is
 * reopened and deleted. The assertions rely on the listing order: index 0 is the card made through
 * the API and index 1 is the one typed into the form.
 */
package com.norvavik.amedigital.ui.wallet.formcreditcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Switch;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.CreditCard;
import com.norvavik.amedigital.model.Token;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import backend.Store;

/** A card typed into the form is saved, then made the main card, then another is deleted. */
@RunWith(RobolectricTestRunner.class)
public class FormCreditCardTest {

    @Test
    public void aCardIsSavedMadeMainAndAnotherDeleted() throws Exception {
        BackendServer backend = AppStarter.backend();
        Store store = backend.store;
        Store.User user = store.registerUser("934.340.007-12", "cartoes@example.com", "Gabi", "11934340007", "senha123");
        // This first card gives the form's card index 1 and leaves a second card to delete at the
        // end.
        AppStarter.call(backend, user, "POST", "api/vault/user/card/token",
                "{\"pan\":\"5555555555554444\",\"holder\":\"GABI\",\"expDate\":\"10/31\"}");
        Hawk.put("KEY_AME_USER_TOKEN", new Token(store.issueAccessToken("user", user.id), store.issueRefreshToken("user", user.id)));

        // Save: the scanner, cancelled, opens the form to type the card in.
        Intent manual = new Intent(RuntimeEnvironment.getApplication(), FormCreditCardActivity.class)
                .putExtra("KEY_EXTRA_ADD_CARD", "ADD_CARD_BY_MANUALLY");
        FormCreditCardActivity form = Robolectric.buildActivity(FormCreditCardActivity.class, manual).setup().get();
        type(form, ResourceIds.inputCreditCardNumber, "4111 1111 1111 1111");
        type(form, ResourceIds.inputCreditCardHolderName, "GABRIELA LIMA");
        type(form, ResourceIds.inputCreditCardExpirationDate, "08/2032");
        type(form, ResourceIds.inputCreditCardCVV, "456");
        form.findViewById(ResourceIds.btSave).performClick();
        // Saving is asynchronous; the listing is read only after 800 ms of settling.
        AppStarter.settle(800);
        JsonArray cards = cards(backend, user);
        assertEquals(2, cards.size());
        JsonObject saved = cards.get(1).getAsJsonObject();
        assertEquals("GABRIELA LIMA", saved.get("holder").getAsString());
        // A newly saved card is not main while another card exists.
        assertEquals(false, saved.get("main").getAsBoolean());

        // Edit: the wallet opens the saved card; the main switch makes it the main card.
        form = edit(saved);
        ((Switch) form.findViewById(ResourceIds.swMainCreditCard)).setChecked(true);
        AppStarter.settle(800);
        assertTrue(cards(backend, user).get(1).getAsJsonObject().get("main").getAsBoolean());
        // Promoting index 1 clears main on index 0, so only one card is main.
        assertEquals(false, cards(backend, user).get(0).getAsJsonObject().get("main").getAsBoolean());

        // Delete: the other card leaves the wallet.
        form = edit(cards(backend, user).get(0).getAsJsonObject());
        form.findViewById(ResourceIds.btDelete).performClick();
        AppStarter.settle(800);
        cards = cards(backend, user);
        assertEquals(1, cards.size());
        assertEquals(saved.get("id").getAsString(), cards.get(0).getAsJsonObject().get("id").getAsString());
        // After a delete the form finishes itself.
        assertTrue(form.isFinishing());
    }

    private static FormCreditCardActivity edit(JsonObject card) {
        // Gson maps the API's card JSON onto the CreditCard model with the
        // lower-case-with-underscores naming policy; the form's edit mode expects that model.
        CreditCard creditCard = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create().fromJson(card, CreditCard.class);
        // The card travels under KEY_EXTRA_ADDRESS; an intent with this extra instead of
        // KEY_EXTRA_ADD_CARD opens an existing card.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FormCreditCardActivity.class)
                .putExtra("KEY_EXTRA_ADDRESS", creditCard);
        return Robolectric.buildActivity(FormCreditCardActivity.class, intent).setup().get();
    }

    /**
     * The ids name TextInputLayouts, so the text goes into each one's inner EditText.
     */
    private static void type(FormCreditCardActivity form, int field, String text) {
        ((TextInputLayout) form.findViewById(field)).getEditText().setText(text);
    }

    private static JsonArray cards(BackendServer backend, Store.User user) throws Exception {
        // Lists the user's tokenised cards in the backend's order, which the test's indexes rely
        // on.
        return JsonParser.parseString(AppStarter.call(backend, user, "GET", "api/vault/user/card/token", null)).getAsJsonArray();
    }
}
