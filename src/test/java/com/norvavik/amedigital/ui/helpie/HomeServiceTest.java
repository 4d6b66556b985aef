package com.norvavik.amedigital.ui.helpie;

import static com.norvavik.amedigital.ServiceTestSupport.available;
import static com.norvavik.amedigital.ServiceTestSupport.call;
import static com.norvavik.amedigital.ServiceTestSupport.loggedInUser;
import static com.norvavik.amedigital.AppStarter.settle;
import static com.norvavik.amedigital.ServiceTestSupport.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.helpie.pay.PayHelpieActivity;
import com.norvavik.amedigital.ui.helpie.schedule.HelpieSkillFormFragment;
import com.norvavik.amedigital.ui.main.MainActivity;
import com.norvavik.amedigital.ui.main.balance.list.AllTransactionsFragment;
import com.norvavik.amedigital.ui.main.home.HomeBalanceTest;
import com.norvavik.amedigital.ui.transactiondetail.TransactionDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

/**
 * From the main screen's "Serviços": a home service's skill, schedule and an address
 * found by its ZIP code (saved back onto the same form), paid from the balance, then cancelled from
 * the transaction detail, which gives the amount back.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeServiceTest {

    @Test
    public void aCleaningIsBookedPaidAndCancelled() throws Exception {
        Store.User user = loggedInUser("31000000567", "faxina@example.com", "11931000005", 20000);
        user.checkedEmail = true;
        // A neighbour's saved address makes the CEP known to the lookup.
        call("vizinho-" + user.id, "POST", "api/customer/user/address", "{\"zipCode\":\"01452002\",\"address\":\"Avenida Brigadeiro Faria Lima\","
                + "\"number\":\"3477\",\"district\":\"Itaim Bibi\",\"city\":\"São Paulo\",\"state\":\"SP\",\"countryCode\":\"BRA\"}");

        // The main screen's Pagar tab, then its "Serviços" entry.
        Activity main = AppStarter.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The main screen's own e-mail check has answered: a tab tapped while it runs starts another
        // check, whose answer re-selects the tab selected before (the home tab).
        AppStarter.waitFor(() -> ((MainActivity) main).getMainViewModel().getCheckedEmail().getValue() == Boolean.TRUE);
        main.findViewById(ResourceIds.tab2).performClick();
        RecyclerView menu = AppStarter.waitFor(() -> main.<RecyclerView>findViewById(ResourceIds.rvTransactions));
        View services = null;
        for (int i = 0; services == null; i++) {
            int position = i;
            menu.scrollToPosition(position);
            View entry = AppStarter.waitFor(() -> menu.findViewHolderForAdapterPosition(position) == null ? null
                    : menu.findViewHolderForAdapterPosition(position).itemView);
            services = ((TextView) entry.findViewById(ResourceIds.menuItemTitle)).getText().toString().equals("Serviços") ? entry : null;
        }
        services.performClick();
        HelpieActivity screen = (HelpieActivity) AppStarter.follow();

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

        // "Alterar endereço", filled from the CEP, then "Salvar": the step leaves, the form stays.
        screen.findViewById(ResourceIds.tvHelpieEditAddress).performClick();
        settleUntil(() -> screen.findViewById(ResourceIds.inputCEP) != null, 2000);
        ((TextInputLayout) screen.findViewById(ResourceIds.inputCEP)).getEditText().setText("01452002");
        settleUntil(() -> ((TextInputLayout) screen.findViewById(ResourceIds.inputAddress)).getEditText().length() > 0, 3000);
        ((TextInputLayout) screen.findViewById(ResourceIds.inputNumber)).getEditText().setText("100");
        screen.findViewById(ResourceIds.btSaveAddress).performClick();
        assertSame(screen, AppStarter.follow());
        assertEquals(1, screen.getSupportFragmentManager().getBackStackEntryCount()); // the form's; the address step's is popped
        assertSame(form, screen.getSupportFragmentManager().findFragmentById(R.id.containerHelpie));
        assertEquals("Avenida Brigadeiro Faria Lima, 100 - São Paulo",
                ((TextInputLayout) screen.findViewById(ResourceIds.inputHelpieAddress)).getEditText().getText().toString());

        screen.findViewById(ResourceIds.btConfirmHelpie).performClick();
        PayHelpieActivity pay = (PayHelpieActivity) AppStarter.follow();
        assertEquals("09:00", ((TextView) pay.findViewById(R.id.tvHelpieTimeValue)).getText().toString());
        // The balance to use is filled in once the pay screen has loaded the balance.
        settleUntil(() -> ((EditText) pay.findViewById(R.id.etBalanceToUse)).getText().toString().matches(".*[1-9].*"), 5000);
        pay.findViewById(ResourceIds.btPay).performClick();
        settleUntil(() -> available(user) == 9000, 3000);
        assertEquals(9000, available(user)); // two hours: R$ 110,00
        settleUntil(() -> pay.findViewById(R.id.containerSuccess).getVisibility() == View.VISIBLE, 2000);
        assertEquals(View.VISIBLE, pay.findViewById(R.id.containerSuccess).getVisibility());

        // Back to the form, to the skills once they are shown again, and out to the main screen.
        pay.onBackPressed();
        assertSame(screen, AppStarter.follow());
        screen.onBackPressed();
        settleUntil(() -> screen.findViewById(ResourceIds.rvHelpieSkills) != null
                && ((RecyclerView) screen.findViewById(ResourceIds.rvHelpieSkills)).getChildCount() > 0, 3000);
        screen.onBackPressed();
        assertSame(main, AppStarter.follow());

        // The home tab's newest row is the booking; its detail cancels it.
        main.findViewById(ResourceIds.tab1).performClick();
        HomeBalanceTest.statement((MainActivity) main, AllTransactionsFragment.class).getChildAt(0).performClick();
        TransactionDetailActivity booked = (TransactionDetailActivity) AppStarter.follow();
        settleUntil(() -> booked.findViewById(ResourceIds.btCancelHelpie).getVisibility() == View.VISIBLE, 3000);
        assertEquals(View.VISIBLE, booked.findViewById(ResourceIds.btCancelHelpie).getVisibility());
        booked.findViewById(ResourceIds.btCancelHelpie).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btDialog).performClick();
        settleUntil(() -> available(user) == 20000, 3000);
        assertEquals(20000, available(user));
        // "Cancelamento realizado.": its OK shows the detail again, the service cancelled.
        settleUntil(() -> ShadowDialog.getLatestDialog() != confirm, 3000);
        ShadowDialog.getLatestDialog().findViewById(R.id.btDialog).performClick();
        TextView status = booked.findViewById(ResourceIds.tvHelpieServiceStatus);
        settleUntil(() -> status.getText().toString().equals("Cancelado"), 3000);
        assertEquals("Cancelado", status.getText().toString());
        booked.onBackPressed();
        assertSame(main, AppStarter.follow());
    }
}
