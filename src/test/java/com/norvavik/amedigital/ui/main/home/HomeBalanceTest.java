package com.norvavik.amedigital.ui.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Store;

/** Job 16: the home tab shows the balance and the statement the backend holds for the user. */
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
        // A cash-in row names its kind.
        assertEquals("Recarga recebida", item.getText().toString());
    }

    private static TextView shown(TextView view) {
        return view != null && view.getText().length() > 0 ? view : null;
    }
}
