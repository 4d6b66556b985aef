package com.norvavik.amedigital.ui.main.home;

import static com.norvavik.amedigital.AppStarter.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.google.gson.JsonParser;
import com.norvavik.amedigital.ui.main.MainActivity;
import com.norvavik.amedigital.ui.main.balance.list.AllTransactionsFragment;
import com.norvavik.amedigital.ui.main.balance.list.CreditTransactionsFragment;
import com.norvavik.amedigital.ui.pay.PaySession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import backend.BackendServer;
import backend.Store;

/**
 * The home tab shows the balance and the statement the backend holds for the user, a
 * payment, a transfer and a bill paid among its rows; its incoming tab lists the credits only.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeBalanceTest {

    @Test
    public void theHomeShowsTheUsersBalanceAndStatement() throws Exception {
        BackendServer backend = AppStarter.backend();
        Store store = backend.store;
        Store.User user = store.registerUser("32878360052", "lia@main.example", "Lia", "11977070001", "saldo123");
        Store.User seller = store.registerUser("41392758041", "loja@main.example", "Loja", "11977070091", "saldo123");
        store.credit(user.id, "Depósito", 20_000);
        // The user pays the seller's QR code, transfers to the seller and pays a bill, from the balance.
        new PaySession().pay(user, seller, 1250);
        call(backend, user, "POST", "api/wallet/user/transfers?ownerId=" + seller.id, "{\"amount\":3000}");
        call(backend, user, "POST", "api/orders/billPayment", "{\"bankSlip\":\"34191234546789012345767890123457199990000004590\","
                + "\"payments\":[{\"type\":\"CASH\",\"amountInCents\":4590}]}");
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
        assertEquals("111,60", balance.getText().toString().replace('\u00a0', ' ').trim());
        // Newest first, each row with the amount it took from the balance; a cash-in row names its kind.
        RecyclerView all = statement(main, AllTransactionsFragment.class);
        assertEquals(Arrays.asList("R$ 45,90", "R$ 30,00", "R$ 12,50", "R$ 200,00"), Arrays.asList(
                amount(all, 0), amount(all, 1), amount(all, 2), amount(all, 3)));
        TextView kind = all.findViewHolderForAdapterPosition(3).itemView.findViewById(ResourceIds.tvLineTwo);
        assertEquals("Recarga recebida", kind.getText().toString());
        // Its text reads on the white list.
        assertNotEquals(Color.WHITE, kind.getCurrentTextColor());
    }

    @Test
    public void theIncomingTabListsTheCreditsSettledOrRefunded() throws Exception {
        BackendServer backend = AppStarter.backend();
        Store store = backend.store;
        Store.User user = store.registerUser("07418457090", "lara@main.example", "Lara", "11977070010", "saldo123");
        Store.User buyer = store.registerUser("62847193022", "comprador@main.example", "Caio", "11977070092", "saldo123");
        store.credit(user.id, "Depósito", 1_000);
        store.credit(buyer.id, "Depósito", 2_000);
        // A sale the user refunds (a refunded credit and the refund's debit) and a bank slip still unpaid.
        new PaySession().pay(buyer, user, 500);
        String sale = JsonParser.parseString(call(backend, user, "GET", "api/wallet/user/statements", null)).getAsJsonObject()
                .getAsJsonArray("content").get(0).getAsJsonObject().get("id").getAsString();
        call(backend, user, "PUT", "api/payments/" + sale + "/refunds/APP-" + sale, "{\"amount\":500}");
        call(backend, user, "POST", "api/services/bankslip", "{\"value\":2000}");
        AppStarter.loggedIn(store, user);

        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        RecyclerView incoming = statement(main, CreditTransactionsFragment.class);

        // The two credits; the list's last row is the next page's loader.
        assertEquals(2, incoming.getAdapter().getItemCount() - 1);
    }

    @Test
    public void scrollingOnAtTheEndWhileAPageLoadsAsksForThatPageOnly() throws Exception {
        BackendServer backend = AppStarter.backend();
        Store store = backend.store;
        Store.User user = store.registerUser("48392017579", "rolagem@main.example", "Rui", "11977070040", "saldo123");
        for (int i = 0; i < 120; i++) {
            store.credit(user.id, "Depósito", 100);
        }
        AppStarter.loggedIn(store, user);

        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        RecyclerView all = statement(main, AllTransactionsFragment.class);
        // Down to the loader row of the first 50, then a little up and down again before the next page is there.
        all.scrollBy(0, 100_000);
        all.scrollBy(0, -10);
        all.scrollBy(0, 10);
        AppStarter.callsEnded();

        // The second page alone came (100 rows and the loader), not the third as well.
        assertEquals(101, all.getAdapter().getItemCount());
    }

    /** What a tap on the newest row of the home tab's statement opens (its detail). */
    public static Intent tapNewestRow() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        statement(main, AllTransactionsFragment.class).getChildAt(0).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** The statement list of the home tab's page of that kind, once its rows are there. */
    public static RecyclerView statement(MainActivity main, Class<? extends Fragment> kind) throws InterruptedException {
        return AppStarter.waitFor(() -> {
            for (Fragment page : main.getSupportFragmentManager().findFragmentById(ResourceIds.containerMain)
                    .getChildFragmentManager().getFragments()) {
                RecyclerView list = kind.isInstance(page) && page.getView() != null ? page.getView().findViewById(ResourceIds.rvTransaction) : null;
                if (list != null && list.getChildCount() > 1) {
                    return list;
                }
            }
            return null;
        });
    }

    /** The amount a row of the list shows, scrolled to. */
    private static String amount(RecyclerView list, int row) throws InterruptedException {
        list.scrollToPosition(row);
        View shown = AppStarter.waitFor(() -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
            return holder == null ? null : holder.itemView;
        });
        return ((TextView) shown.findViewById(ResourceIds.tvLineThree)).getText().toString().replace('\u00a0', ' ');
    }

    private static TextView shown(TextView view) {
        return view != null && view.getText().length() > 0 ? view : null;
    }
}
