/*
 * Buys phone credits as a user logged in with 5000 cents and a saved card. The user picks the
 * carrier and number, then the first value offered, then splits the payment between balance and
 * card on the payment screen. Each stage waits on backend replies through settleUntil, with its
 * own time limit. The final check is that only the balance part left the balance.
 */
package com.norvavik.amedigital.ui.phonecredits;

import static com.norvavik.amedigital.ServiceTestSupport.available;
import static com.norvavik.amedigital.ServiceTestSupport.call;
import static com.norvavik.amedigital.ServiceTestSupport.loggedInUser;
import static com.norvavik.amedigital.AppStarter.settle;
import static com.norvavik.amedigital.ServiceTestSupport.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.pay.PayMobileRechargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Store;

/**
 * Phone credits (carrier, number, value), then paying them part from the balance,
 * part by card, which leaves the balance alone.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneCreditsTest {

    @Test
    public void theRechargeIsOrderedAndTheBalanceDrops() throws Exception {
        Store.User user = loggedInUser("31000000133", "recarga@example.com", "11931000001", 5000);
        // The card is saved through the backend, without a brand field, before the screen opens.
        call(user.id, "POST", "api/vault/user/card/token", "{\"pan\":\"4111111111111111\",\"holder\":\"Usuaria\",\"expDate\":\"12/30\"}");

        PhoneCreditsActivity screen = Robolectric.buildActivity(PhoneCreditsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhoneCreditsActivity.class)).setup().get();
        Spinner carriers = screen.findViewById(ResourceIds.inputMobileOperator);
        // The form is ready once the carriers and then the user's own number are in.
        settleUntil(() -> carriers.getCount() > 1 && ((EditText) screen.findViewById(ResourceIds.etCell)).length() > 0, 5000);
        ((EditText) screen.findViewById(ResourceIds.etCell)).setText("11987650099");
        // Index 2 depends on the order in which the carriers list arrives from the backend.
        carriers.setSelection(2); // Vivo
        // Lets the selection take effect before moving on to the values.
        settle(100);
        screen.findViewById(ResourceIds.btnNextToValues).performClick();
        // The values Vivo sells to the number: R$ 10,00 first.
        settleUntil(() -> screen.findViewById(ResourceIds.rvMobileRecharge) != null
                && ((RecyclerView) screen.findViewById(ResourceIds.rvMobileRecharge)).getChildCount() > 0, 3000);
        // The first child is the first value offered, R$ 10,00, which the payment below splits.
        RecyclerView values = screen.findViewById(ResourceIds.rvMobileRecharge);
        ((ToggleButton) values.getChildAt(0).findViewById(ResourceIds.radioButton)).setChecked(true);
        screen.findViewById(ResourceIds.btnNextToPayment).performClick();
        // A started activity means the order has moved on to payment.
        settleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null, 3000);

        Intent payment = shadowOf(screen).getNextStartedActivity();
        assertNotNull(payment);
        // Built from the intent the credits screen started, so it carries the recharge chosen.
        PayMobileRechargeActivity pay = Robolectric.buildActivity(PayMobileRechargeActivity.class, payment).setup().get();
        // The balance has loaded once it covers the recharge; it would rewrite the amount typed before.
        settleUntil(() -> pay.findViewById(ResourceIds.tvInsufficientFundsSubTitle).getVisibility() == android.view.View.GONE, 5000);
        // R$ 4,00 from the balance, the other R$ 6,00 by card (the saved card shows).
        pay.findViewById(ResourceIds.containerMyAccountAndCreditCard).performClick();
        // The card pager fills only after the split option is tapped and the saved card has
        // loaded, and the CVV field lives inside it.
        settleUntil(() -> ((android.view.ViewGroup) pay.findViewById(ResourceIds.vpCards)).getChildCount() > 0, 5000);
        ((EditText) pay.findViewById(ResourceIds.etBalanceToUse)).setText("400");
        ((EditText) pay.findViewById(ResourceIds.vpCards).findViewById(ResourceIds.etCVV)).setText("123");
        // Pays 400 from the balance and the remaining 600 with the card.
        pay.findViewById(ResourceIds.btPay).performClick();
        // Waits until the balance has moved at all, then checks the exact amount.
        settleUntil(() -> available(user) != 5000, 3000);

        // 5000 − 400 = 4600; the 600 paid by card leaves the balance untouched.
        assertEquals(4600, available(user));
    }

}
