/*
 * One Robolectric test walks the card wallet flow against the test backend. A first card is posted
 * through the vault API and the user's tokens are stored in Hawk. The wallet screen then asks for
 * a billing address, which the test saves through the API instead of the form; on resume the
 * screen shows the saved card. Adding a second card goes through the scanner activity: when
 * card.io's activity returns cancelled, the scanner opens the typed form, and saving that form
 * must leave two cards in the vault.
 */
package com.norvavik.amedigital.ui.main.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.Token;
import com.norvavik.amedigital.ui.newcreditcard.NewCreditCardActivity;
import com.norvavik.amedigital.ui.wallet.scancreditcard.ScanCreditCardActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import backend.BackendServer;
import backend.Store;
import io.card.payment.CardIOActivity;

/** The saved cards, a billing address first, then a new card from the scanner's form. */
@RunWith(RobolectricTestRunner.class)
public class WalletCardsTest {

    @Test
    public void aBillingAddressThenANewCardJoinTheSavedCards() throws Exception {
        BackendServer backend = AppStarter.backend();
        Store store = backend.store;
        Store.User user = store.registerUser("934.340.006-31", "carteira@example.com", "Fabio", "11934340006", "senha123");
        // The card is saved before the screen opens, so the wallet has a card to list once the
        // address exists.
        AppStarter.call(backend, user, "POST", "api/vault/user/card/token",
                "{\"pan\":\"5555555555554444\",\"holder\":\"FABIO\",\"expDate\":\"10/31\"}");
        // The wallet's requests use the tokens kept under this Hawk key, issued for this user.
        Hawk.put("KEY_AME_USER_TOKEN", new Token(store.issueAccessToken("user", user.id), store.issueRefreshToken("user", user.id)));

        // A pay screen opens the wallet with a plain intent; with no address it asks for the billing one.
        ActivityController<NewCreditCardActivity> controller = Robolectric.buildActivity(NewCreditCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewCreditCardActivity.class)).setup();
        NewCreditCardActivity wallet = controller.get();
        // Gives the first load 800 ms; with no address saved, the new-address button is the way
        // forward.
        AppStarter.settle(800);
        wallet.findViewById(ResourceIds.btNewAddress).performClick();
        Intent addressForm = shadowOf(wallet).getNextStartedActivity();
        // The extra is a Parcelable, so it is compared through its string form; the form must be
        // locked to the billing type.
        assertEquals("BILLING", String.valueOf(addressForm.getParcelableExtra("KEY_LOCKED_TYPE_ADDRESS_BY")));
        // The address form saves the address; back on the wallet, the saved card shows.
        AppStarter.call(backend, user, "POST", "api/customer/user/address",
                "{\"zipCode\":\"01310-100\",\"address\":\"Avenida Paulista\",\"number\":\"1000\",\"district\":\"Bela Vista\","
                        + "\"city\":\"São Paulo\",\"state\":\"SP\",\"type\":\"BILLING\"}");
        // Pausing and resuming stands in for returning from the address form, and it is what
        // triggers the reload.
        controller.pause().resume();
        // Back on screen the wallet reloads the addresses, then the cards.
        AppStarter.waitFor(() -> wallet.findViewById(ResourceIds.tvCreditCardNumber) != null);
        assertEquals(View.VISIBLE, wallet.findViewById(ResourceIds.btNewCard).getVisibility());
        // The number must end with the last four digits of the card posted at the start.
        assertTrue(((TextView) wallet.findViewById(ResourceIds.tvCreditCardNumber)).getText().toString().endsWith("4444"));
        // With a card, the no-card texts are not shown under it.
        assertFalse(wallet.findViewById(ResourceIds.tvTitleInfo).isShown());

        // A new card: the camera (card.io's reader) gives up, so the form opens to type it in.
        wallet.findViewById(ResourceIds.btNewCard).performClick();
        Intent scan = shadowOf(wallet).getNextStartedActivity();
        ScanCreditCardActivity scanner = Robolectric.buildActivity(ScanCreditCardActivity.class, scan).setup().get();
        ShadowActivity.IntentForResult camera = shadowOf(scanner).getNextStartedActivityForResult();
        assertEquals(CardIOActivity.class.getName(), camera.intent.getComponent().getClassName());
        // A cancelled result with no data is what makes the scanner fall back to the typed form.
        shadowOf(scanner).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        Intent formIntent = shadowOf(scanner).getNextStartedActivity();
        // The form's class is taken by name from the intent, so the test follows whichever
        // activity the scanner starts.
        Activity form = Robolectric.buildActivity(
                Class.forName(formIntent.getComponent().getClassName()).asSubclass(Activity.class), formIntent).setup().get();
        type(form, ResourceIds.inputCreditCardNumber, "4111 1111 1111 1111");
        type(form, ResourceIds.inputCreditCardHolderName, "FABIO SOUZA");
        type(form, ResourceIds.inputCreditCardExpirationDate, "07/2031");
        type(form, ResourceIds.inputCreditCardCVV, "123");
        form.findViewById(ResourceIds.btSave).performClick();
        AppStarter.settle(800);

        JsonArray cards = JsonParser.parseString(AppStarter.call(backend, user, "GET", "api/vault/user/card/token", null)).getAsJsonArray();
        assertEquals(2, cards.size());
        // The vault lists cards in the order they were saved, so the typed card is the second
        // entry.
        assertEquals("FABIO SOUZA", cards.get(1).getAsJsonObject().get("holder").getAsString());
    }

    /**
     * Each field is a TextInputLayout, and the text goes into its inner EditText as typing would.
     */
    private static void type(Activity form, int field, String text) {
        ((TextInputLayout) form.findViewById(field)).getEditText().setText(text);
    }
}
