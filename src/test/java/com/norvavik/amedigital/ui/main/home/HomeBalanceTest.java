package com.norvavik.amedigital.ui.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.main.MainActivity;
import com.norvavik.amedigital.ui.main.balance.list.CreditTransactionsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import backend.Store;

/**
 * Job 16: the home tab shows the balance and the statement the backend holds for the user; its
 * incoming tab lists the credits only.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeBalanceTest {

    @Test
    public void theHomeShowsTheUsersBalanceAndStatement() throws Exception {
        Store store = AppStarter.backend().store;
        Store.User user = store.registerUser("32878360052", "lia@main.example", "Lia", "11977070001", "saldo123");
        store.credit(user.id, "Depósito", 12_345);
        AppStarter.loggedIn(store, user);

        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        TextView balance = null;
        TextView item = null;
        long deadline = System.currentTimeMillis() + 8_000;
        while ((balance == null || item == null) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            AppStarter.settle();
            balance = shown(main.findViewById(ResourceIds.tvBalanceValue));
            item = shown(main.findViewById(ResourceIds.tvLineTwo));
        }

        assertTrue(AppStarter.viewTree(main), balance != null && item != null);
        assertEquals("123,45", balance.getText().toString().replace('\u00a0', ' ').trim());
        // A cash-in row names its kind, in a colour that reads on the white list.
        assertEquals("Recarga recebida", item.getText().toString());
        assertNotEquals(Color.WHITE, item.getCurrentTextColor());
    }

    @Test
    public void theIncomingTabListsTheCreditsSettledOrOnTheirWay() throws Exception {
        Store store = AppStarter.backend().store;
        Store.User user = store.registerUser("07418457090", "lara@main.example", "Lara", "11977070010", "saldo123");
        store.credit(user.id, "Depósito", 1_000);
        Map<String, Object> pending = store.credit(user.id, "Depósito", 2_000);
        pending.put("status", "AUTHORIZED");
        Map<String, Object> sent = store.credit(user.id, "Transferência", 500);
        sent.put("operationType", "DEBIT");
        sent.put("calculatedAmount", -500L);
        AppStarter.loggedIn(store, user);

        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        RecyclerView incoming = null;
        long deadline = System.currentTimeMillis() + 8_000;
        while ((incoming == null || incoming.getAdapter().getItemCount() == 0) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            AppStarter.settle();
            for (Fragment page : main.getSupportFragmentManager().findFragmentById(ResourceIds.containerMain)
                    .getChildFragmentManager().getFragments()) {
                if (page instanceof CreditTransactionsFragment && page.getView() != null) {
                    incoming = page.getView().findViewById(ResourceIds.rvTransaction);
                }
            }
        }

        // The two credits; the list's last row is the next page's loader.
        assertEquals(2, incoming.getAdapter().getItemCount() - 1);
    }

    private static TextView shown(TextView view) {
        return view != null && view.getText().length() > 0 ? view : null;
    }
}
