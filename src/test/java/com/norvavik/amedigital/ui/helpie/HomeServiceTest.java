package com.norvavik.amedigital.ui.helpie;

import static com.norvavik.amedigital.ServiceTestSupport.available;
import static com.norvavik.amedigital.ServiceTestSupport.call;
import static com.norvavik.amedigital.ServiceTestSupport.loggedInUser;
import static com.norvavik.amedigital.AppStarter.settle;
import static com.norvavik.amedigital.ServiceTestSupport.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.helpie.pay.PayHelpieActivity;
import com.norvavik.amedigital.ui.helpie.schedule.HelpieSkillFormFragment;
import com.norvavik.amedigital.ui.main.home.HomeBalanceTest;
import com.norvavik.amedigital.ui.transactiondetail.TransactionDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

/**
 * Jobs 52 to 54: a home service's skill, schedule and an address found by its ZIP code, paid from
 * the balance, then cancelled from the transaction detail, which gives the amount back.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeServiceTest {

    @Test
    public void aCleaningIsBookedPaidAndCancelled() throws Exception {
        Store.User user = loggedInUser("31000000567", "faxina@example.com", "11931000005", 20000);
        // A neighbour's saved address makes the CEP known to the lookup.
        call("vizinho-" + user.id, "POST", "api/customer/user/address", "{\"zipCode\":\"04538133\",\"address\":\"Avenida Brigadeiro Faria Lima\","
                + "\"number\":\"3477\",\"district\":\"Itaim Bibi\",\"city\":\"São Paulo\",\"state\":\"SP\",\"countryCode\":\"BRA\"}");

        HelpieActivity screen = Robolectric.buildActivity(HelpieActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HelpieActivity.class)).setup().get();
        settleUntil(() -> screen.findViewById(ResourceIds.rvHelpieSkills) != null
                && ((RecyclerView) screen.findViewById(ResourceIds.rvHelpieSkills)).getChildCount() > 0, 3000);
        ((RecyclerView) screen.findViewById(ResourceIds.rvHelpieSkills)).getChildAt(0).performClick(); // Limpeza
        settleUntil(() -> screen.findViewById(ResourceIds.etHelpieDesc) != null, 2000);
        settle(300);
        HelpieSkillFormFragment form = (HelpieSkillFormFragment) screen.getSupportFragmentManager().findFragmentById(R.id.containerHelpie);
        ((EditText) screen.findViewById(ResourceIds.etHelpieDesc)).setText("Limpeza da sala e da cozinha");
        form.getDateSetListener().onDateSet(null, 2027, 2, 10);
        form.getTimeSetListener().onTimeSet(null, 9, 0);
        ((ToggleButton) screen.findViewById(ResourceIds.rdHelpieHour2)).setChecked(true);

        screen.findViewById(ResourceIds.tvHelpieEditAddress).performClick();
        settleUntil(() -> screen.findViewById(ResourceIds.inputCEP) != null, 2000);
        ((TextInputLayout) screen.findViewById(ResourceIds.inputCEP)).getEditText().setText("04538133");
        settleUntil(() -> ((TextInputLayout) screen.findViewById(ResourceIds.inputAddress)).getEditText().length() > 0, 3000);
        ((TextInputLayout) screen.findViewById(ResourceIds.inputNumber)).getEditText().setText("100");
        screen.findViewById(ResourceIds.btSaveAddress).performClick();
        settle(200);
        screen.findViewById(ResourceIds.btConfirmHelpie).performClick();
        settle(100);

        Intent payment = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("04538133", ((com.norvavik.amedigital.model.Address) payment.getParcelableExtra("KEY_HELPIE_ADDRESS")).getZipCode().replaceAll("\\D", ""));
        PayHelpieActivity pay = Robolectric.buildActivity(PayHelpieActivity.class, payment).setup().get();
        settle(600);
        pay.findViewById(ResourceIds.btPay).performClick();
        settleUntil(() -> available(user) == 9000, 3000);
        assertEquals(9000, available(user)); // two hours: R$ 110,00
        settleUntil(() -> pay.findViewById(R.id.containerSuccess).getVisibility() == android.view.View.VISIBLE, 2000);
        assertEquals(android.view.View.VISIBLE, pay.findViewById(R.id.containerSuccess).getVisibility());

        // The statement's newest row is the booking; its detail cancels it.
        TransactionDetailActivity booked = Robolectric.buildActivity(TransactionDetailActivity.class, HomeBalanceTest.tapNewestRow()).setup().get();
        settleUntil(() -> booked.findViewById(ResourceIds.btCancelHelpie).getVisibility() == android.view.View.VISIBLE, 3000);
        assertEquals(android.view.View.VISIBLE, booked.findViewById(ResourceIds.btCancelHelpie).getVisibility());
        booked.findViewById(ResourceIds.btCancelHelpie).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btDialog).performClick();
        settleUntil(() -> available(user) == 20000, 3000);
        assertEquals(20000, available(user));
    }
}
