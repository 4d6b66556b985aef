/*
 * Buys a gift card through its category and product screens and checks the payment outcomes. Each
 * test logs in a user with 12000 cents. The shared helper opens the category screen, taps the
 * first category and then the second product, and checks that the recorded intent carries product
 * "102". It then builds the payment screen from that intent and waits until the screen shows the
 * 10000 price. The tests then pay from the balance, pay after the balance was spent elsewhere, or
 * pay in the balance-and-card mode with an amount typed above the price.
 */
package com.norvavik.amedigital.ui.egift;

import static com.norvavik.amedigital.ServiceTestSupport.available;
import static com.norvavik.amedigital.ServiceTestSupport.call;
import static com.norvavik.amedigital.ServiceTestSupport.loggedInUser;
import static com.norvavik.amedigital.AppStarter.settle;
import static com.norvavik.amedigital.ServiceTestSupport.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.EgiftProduct;
import com.norvavik.amedigital.ui.egift.pay.PayEgiftActivity;
import com.norvavik.amedigital.ui.egift.pay.PayEgiftSuccessActivity;
import com.norvavik.amedigital.ui.pay.PaySession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

/**
 * Gift card categories, a category's products, and the one chosen goes to payment;
 * paid from the balance once, it ends on its success screen with no error shown on the way, and a
 * payment the backend refuses shows why.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftCardTest {

    @Test
    public void aGameCardIsChosenFromItsCategoryAndBought() throws Exception {
        // 12000 - 10000 = 2000 is what the final check expects.
        Store.User user = loggedInUser("31000000486", "presente@example.com", "11931000004", 12000);

        PayEgiftActivity pay = payScreenOfTheHundredGameCard();
        pay.findViewById(ResourceIds.btPay).performClick();
        // The loading cover shows as soon as the button is tapped, before any answer comes back.
        assertTrue(pay.findViewById(ResourceIds.containerLoading).isShown());
        assertNull(ShadowDialog.getLatestDialog());
        // Polls until the pay screen has started another activity and returns that activity's
        // intent.
        Intent success = AppStarter.waitFor(() -> AppStarter.started(pay));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(PayEgiftSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("presente@example.com", success.getStringExtra("KEY_EMAIL"));
        assertEquals(2000, available(user));
    }

    /** The balance the screen read is spent elsewhere before Pagar: the backend's refusal shows. */
    @Test
    public void aPurchaseRefusedForLackOfBalanceShowsWhy() throws Exception {
        Store.User user = loggedInUser("31000000567", "semsaldo@example.com", "11931000005", 12000);

        PayEgiftActivity pay = payScreenOfTheHundredGameCard();
        // Buying the same product straight through the backend takes 10000 of the 12000. The 2000
        // left can't cover the 10000 the screen then asks for.
        call(user.id, "POST", "api/services/egift",
                "{\"productId\":\"102\",\"paymentMethods\":[{\"paymentMethod\":\"CASH\",\"amount\":10000}]}");
        pay.findViewById(ResourceIds.btPay).performClick();
        Dialog refused = AppStarter.waitFor(ShadowDialog::getLatestDialog);
        // The backend's 422 "Saldo insuficiente" reaches the screen as the app's generic message.
        assertEquals("Não foi possível realizar a operação",
                ((TextView) refused.findViewById(ResourceIds.tvMessageDialog)).getText().toString());
        // Refused: the loading cover is gone, nothing is started, and the 2000 left from the
        // direct purchase is untouched.
        assertFalse(pay.findViewById(ResourceIds.containerLoading).isShown());
        assertNull(AppStarter.started(pay));
        assertEquals(2000, available(user));
    }

    /** In the balance-and-card mode a balance typed above the price is paid as the price. */
    @Test
    public void aBalanceTypedAboveThePriceIsPaidAsThePrice() throws Exception {
        Store.User user = loggedInUser("31000000729", "acima@example.com", "11931000007", 12000);

        PayEgiftActivity pay = payScreenOfTheHundredGameCard();
        // Switches to the balance-and-card mode, which has the editable balance field.
        pay.findViewById(ResourceIds.containerMyAccountAndCreditCard).performClick();
        ((EditText) pay.findViewById(ResourceIds.etBalanceToUse)).setText("15000");
        pay.findViewById(ResourceIds.btPay).performClick();
        Intent success = AppStarter.waitFor(() -> AppStarter.started(pay));
        assertEquals(PayEgiftSuccessActivity.class.getName(), success.getComponent().getClassName());
        // Only the 10000 price is taken from the 12000, not the 15000 typed.
        assertEquals(2000, available(user));
    }

    private static PayEgiftActivity payScreenOfTheHundredGameCard() throws Exception {
        EgiftActivity screen = Robolectric.buildActivity(EgiftActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EgiftActivity.class)).setup().get();
        clickRow(screen, ResourceIds.rvEgiftCategories, 0); // Games
        clickRow(screen, ResourceIds.rvEgiftProducts, 1); // R$ 100,00
        // The products screen starts the payment for a result, so its intent is read from the
        // for-result record.
        Intent buy = shadowOf(screen).getNextStartedActivityForResult().intent;

        assertEquals(PayEgiftActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("102", ((EgiftProduct) buy.getParcelableExtra("KEY_EGIFT_PRODUCT")).getId());

        while (AppStarter.started(screen) != null) {
            // the payment screen's start, taken above as started for a result
        }
        // The payment screen is built by hand from the captured intent.
        PayEgiftActivity pay = Robolectric.buildActivity(PayEgiftActivity.class, buy).setup().get();
        // Waits up to 5000 ms until the balance field's digits read 10000, meaning the screen has
        // loaded the R$ 100,00 price.
        settleUntil(() -> PaySession.digits(pay.findViewById(ResourceIds.etBalanceToUse)).equals("10000"), 5000);
        return pay;
    }

    /**
     * Waits up to 3000 ms until the list exists and has more than position children, then taps
     * that child and settles for 100 ms. The index counts laid-out child views, not adapter
     * positions.
     */
    private static void clickRow(Activity screen, int list, int position) throws InterruptedException {
        settleUntil(() -> screen.findViewById(list) != null
                && ((RecyclerView) screen.findViewById(list)).getChildCount() > position, 3000);
        ((RecyclerView) screen.findViewById(list)).getChildAt(position).performClick();
        settle(100);
    }
}
