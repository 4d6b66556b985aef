package com.norvavik.amedigital.ui.transportcard;

import static com.norvavik.amedigital.ServiceTestSupport.available;
import static com.norvavik.amedigital.ServiceTestSupport.loggedInUser;
import static com.norvavik.amedigital.AppStarter.callsEnded;
import static com.norvavik.amedigital.AppStarter.settle;
import static com.norvavik.amedigital.ServiceTestSupport.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.transportcard.transportpay.PayTransportCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Store;

/**
 * The transport card's city, card number, product and quantity, then paying the
 * recharge from the balance.
 */
@RunWith(RobolectricTestRunner.class)
public class TransportCardTest {

    @Test
    public void twoDailyPassesAreBoughtForTheCard() throws Exception {
        Store.User user = loggedInUser("31000000214", "bilhete@example.com", "11931000002", 10000);

        TransportCardActivity screen = Robolectric.buildActivity(TransportCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TransportCardActivity.class)).setup().get();
        clickFirstRow(screen, ResourceIds.rvTransportCities, 0); // São Paulo
        settleUntil(() -> screen.findViewById(ResourceIds.etTransportCardId) != null, 2000);
        ((EditText) screen.findViewById(ResourceIds.etTransportCardId)).setText("123412341234");
        screen.findViewById(ResourceIds.btNextStep).performClick();
        clickFirstRow(screen, ResourceIds.rvTransportCardProducts, 1); // the daily pass group
        clickFirstRow(screen, ResourceIds.rvTransportProducts, 0);
        settleUntil(() -> screen.findViewById(ResourceIds.btSum) != null, 2000);
        screen.findViewById(ResourceIds.btSum).performClick();
        screen.findViewById(ResourceIds.btConfirm).performClick();
        settle(100);

        Intent payment = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(4000, payment.getLongExtra("KEY_TRANSPORT_RECHARGE_AMOUNT", 0));
        assertEquals(2, payment.getIntExtra("KEY_TRANSPORT_QUANTITY", 0));
        assertEquals("123412341234", payment.getStringExtra("KEY_TRANSPORT_CARD_ID"));

        PayTransportCardActivity pay = Robolectric.buildActivity(PayTransportCardActivity.class, payment).setup().get();
        settle(600);
        pay.findViewById(ResourceIds.btPay).performClick();
        settleUntil(() -> available(user) == 6000, 3000);
        assertEquals(6000, available(user));
    }

    @Test
    public void backFromTheProductsReturnsToTheCardNumber() throws Exception {
        loggedInUser("31000000838", "cartao-volta@example.com", "11931000083", 1000);

        TransportCardActivity screen = Robolectric.buildActivity(TransportCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TransportCardActivity.class)).setup().get();
        shadowOf(screen).setIsTaskRoot(false); // opened from the main screen, so Back steps within it
        clickFirstRow(screen, ResourceIds.rvTransportCities, 0);
        settleUntil(() -> screen.findViewById(ResourceIds.etTransportCardId) != null, 2000);
        ((EditText) screen.findViewById(ResourceIds.etTransportCardId)).setText("123412341234");
        screen.findViewById(ResourceIds.btNextStep).performClick();
        settleUntil(() -> screen.findViewById(ResourceIds.rvTransportCardProducts) != null, 3000);
        screen.findViewById(ResourceIds.ivBack).performClick();
        callsEnded();

        // The card number is shown again, to be changed; the products are not asked for once more.
        assertNotNull(screen.findViewById(ResourceIds.etTransportCardId));
        assertNull(screen.findViewById(ResourceIds.rvTransportCardProducts));
    }

    private static void clickFirstRow(Activity screen, int list, int position) throws InterruptedException {
        settleUntil(() -> screen.findViewById(list) != null
                && ((RecyclerView) screen.findViewById(list)).getChildCount() > position, 3000);
        ((RecyclerView) screen.findViewById(list)).getChildAt(position).performClick();
        settle(100);
    }
}
