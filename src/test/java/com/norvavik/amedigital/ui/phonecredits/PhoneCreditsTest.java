package com.norvavik.amedigital.ui.phonecredits;

import static com.norvavik.amedigital.ServiceTestSupport.available;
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

/** Jobs 39 and 40: phone credits (carrier, number, value), then paying them from the balance. */
@RunWith(RobolectricTestRunner.class)
public class PhoneCreditsTest {

    @Test
    public void theRechargeIsOrderedAndTheBalanceDrops() throws Exception {
        Store.User user = loggedInUser("31000000133", "recarga@example.com", "11931000001", 5000);

        PhoneCreditsActivity screen = Robolectric.buildActivity(PhoneCreditsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhoneCreditsActivity.class)).setup().get();
        Spinner carriers = screen.findViewById(ResourceIds.inputMobileOperator);
        settleUntil(() -> carriers.getCount() > 1, 3000);
        ((EditText) screen.findViewById(ResourceIds.etCell)).setText("11987650099");
        carriers.setSelection(2); // Vivo
        settle(100);
        screen.findViewById(ResourceIds.btnNextToValues).performClick();
        // The values Vivo sells to the number: R$ 10,00 first.
        settleUntil(() -> screen.findViewById(ResourceIds.rvMobileRecharge) != null
                && ((RecyclerView) screen.findViewById(ResourceIds.rvMobileRecharge)).getChildCount() > 0, 3000);
        RecyclerView values = screen.findViewById(ResourceIds.rvMobileRecharge);
        ((ToggleButton) values.getChildAt(0).findViewById(ResourceIds.radioButton)).setChecked(true);
        screen.findViewById(ResourceIds.btnNextToPayment).performClick();
        settleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null, 3000);

        Intent payment = shadowOf(screen).getNextStartedActivity();
        assertNotNull(payment);
        PayMobileRechargeActivity pay = Robolectric.buildActivity(PayMobileRechargeActivity.class, payment).setup().get();
        settle(500);
        ((EditText) pay.findViewById(ResourceIds.etBalanceToUse)).setText("1000");
        pay.findViewById(ResourceIds.btPay).performClick();
        settleUntil(() -> available(user) == 4000, 3000);

        assertEquals(4000, available(user));
    }

}
