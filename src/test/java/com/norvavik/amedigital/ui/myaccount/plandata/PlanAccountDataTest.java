package com.norvavik.amedigital.ui.myaccount.plandata;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.Token;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import backend.BackendServer;
import backend.Store;

/** The plan data screen shows the card purchase rule's cashback, release time and fee. */
@RunWith(RobolectricTestRunner.class)
public class PlanAccountDataTest {

    @Test
    public void theCardRulesCashbackReleaseTimeAndFeeAreShown() throws Exception {
        BackendServer backend = AppStarter.backend();
        Store store = backend.store;
        // The plan's editors publish the purchase rules: one for the balance, one for cards.
        AppStarter.callWithToken(backend, null, "PUT", "api/order/transaction-rules/PURCHASE",
                "[{\"paymentMethod\":\"CASH\",\"cashbackValue\":0,\"releaseTime\":1,\"takeRate\":0},"
                + "{\"paymentMethod\":\"CREDIT_CARD\",\"cashbackValue\":150,\"releaseTime\":30,\"takeRate\":299}]");
        Store.User user = store.registerUser("01773889354", "plano73@example.com", "Joana", "11931500074", "senha123");
        Hawk.put("KEY_AME_USER_TOKEN", new Token(store.issueAccessToken("user", user.id), store.issueRefreshToken("user", user.id)));

        PlanAccountDataActivity screen = Robolectric.buildActivity(PlanAccountDataActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlanAccountDataActivity.class)).setup().get();
        long deadline = System.currentTimeMillis() + 5000;
        while (text(screen, ResourceIds.etReleaseTime).isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            AppStarter.settle();
        }

        assertEquals("1.5%", text(screen, ResourceIds.etCashbackRate));
        assertEquals("30 dias", text(screen, ResourceIds.etReleaseTime));
        assertEquals("2.99%", text(screen, ResourceIds.etTransactionsTaxes));
    }

    @Test
    public void withoutACardRuleTheLoadingEnds() throws Exception {
        BackendServer backend = AppStarter.backend();
        Store store = backend.store;
        AppStarter.callWithToken(backend, null, "PUT", "api/order/transaction-rules/PURCHASE",
                "[{\"paymentMethod\":\"CASH\",\"cashbackValue\":0,\"releaseTime\":1,\"takeRate\":0}]");
        Store.User user = store.registerUser("31500750174", "plano73b@example.com", "Rita", "11931500085", "senha123");
        Hawk.put("KEY_AME_USER_TOKEN", new Token(store.issueAccessToken("user", user.id), store.issueRefreshToken("user", user.id)));

        PlanAccountDataActivity screen = Robolectric.buildActivity(PlanAccountDataActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlanAccountDataActivity.class)).setup().get();
        View loading = screen.findViewById(ResourceIds.containerLoading);
        AppStarter.waitFor(() -> loading.getVisibility() != View.VISIBLE);

        assertEquals(View.GONE, loading.getVisibility());
    }

    private static String text(PlanAccountDataActivity screen, int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }
}
