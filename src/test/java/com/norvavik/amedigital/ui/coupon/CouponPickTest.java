/*
 * Drives a QR order payment that carries a coupon, across two screens under Robolectric. A seller
 * and a funded buyer are registered in the session's store, two coupons with different minimum
 * purchase values go into the buyer's wallet, and an order code is issued. The pay screen is
 * started with that code, its coupon entry leads to the coupon list, the one eligible coupon is
 * picked, and the pay screen that gets it back pays. The checks then read the store directly for
 * the balance left and the coupon that remains.
 */
package com.norvavik.amedigital.ui.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.pay.PayActivity;
import com.norvavik.amedigital.ui.pay.PaySession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.Store;

/** Paying an order by QR, the user picks one of the coupons that the order's value takes, and pays with it. */
@RunWith(RobolectricTestRunner.class)
public class CouponPickTest {

    @Test
    public void theCouponPickedGoesWithThePayment() throws Exception {
        PaySession session = new PaySession();
        Store store = session.store;
        Store.User seller = store.registerUser("67536672102", "loja@cupom.example", "Loja", "11977070010", "senha123");
        Store.User user = store.registerUser("67536672101", "tati@main.example", "Tati", "11977070009", "senha123");
        // The buyer starts with 5000 cents, which the R$ 40,00 order leaves at 1000.
        session.fund(user, 5_000);
        AppStarter.loggedIn(store, user);
        store.wallets.of(user.id).coupons.add(coupon(11, "Cupom Dez", 1_000));
        // Its minimum of 50000 is above the 4000 order, so the list leaves it out and it stays in
        // the wallet.
        store.wallets.of(user.id).coupons.add(coupon(12, "Cupom Grande", 50_000));
        String code = session.order(seller, 4_000L);

        // The pay screen of the QR (R$ 40,00) offers the coupon entry, which opens the order's coupons.
        Activity pay = AppStarter.start(new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("KEY_EXTRA_QRCODE_ID", code));
        // The balance field shows 4000 only once the screen has loaded the order, so the coupon
        // entry is checked after that.
        PaySession.await(() -> PaySession.digits(pay.findViewById(ResourceIds.etBalanceToUse)).equals("4000"));
        assertEquals(View.VISIBLE, pay.findViewById(ResourceIds.couponContainer).getVisibility());
        pay.findViewById(ResourceIds.couponContainer).performClick();
        Activity list = AppStarter.follow();
        assertEquals(CouponListActivity.class, list.getClass());
        PaySession.await(() -> list.findViewById(ResourceIds.couponListItemSelectBtn) != null);
        // Only the 1000-minimum coupon fits a 4000 order, so the list holds one row.
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) list.findViewById(ResourceIds.couponListRv)).getAdapter().getItemCount());
        list.findViewById(ResourceIds.couponListItemSelectBtn).performClick();

        // The list hands the coupon back as it finishes; the pay screen shows it and the payment spends it.
        assertSame(pay, AppStarter.follow());
        assertEquals("Cupom Dez", ((TextView) pay.findViewById(ResourceIds.couponLabel)).getText().toString());
        pay.findViewById(ResourceIds.btPay).performClick();
        // 5000 - 4000 = 1000 once the payment is charged.
        PaySession.await(() -> session.available(user) == 1_000);
        assertEquals(1_000, session.available(user));
        // The coupon paid with is removed, so only the large-minimum one is left.
        assertEquals(1, store.wallets.of(user.id).coupons.size());
        assertEquals("Cupom Grande", store.wallets.of(user.id).coupons.get(0).get("nome"));
    }

    /**
     * Builds a wallet coupon as a map with the keys the wallet list holds. The code is "C"
     * followed by the id, so id 11 gives "C11". The minimum purchase value sits in a nested
     * condition map. LinkedHashMap keeps the keys in insertion order.
     */
    private static Map<String, Object> coupon(long id, String name, long minimum) {
        Map<String, Object> coupon = new LinkedHashMap<>();
        coupon.put("id", id);
        coupon.put("nome", name);
        coupon.put("codigo", "C" + id);
        coupon.put("descricao", "Desconto na compra");
        coupon.put("cumulativo", false);
        coupon.put("inicio", "2026-01-01");
        coupon.put("fim", "2027-12-31");
        Map<String, Object> condition = new LinkedHashMap<>();
        condition.put("valorMinimoCompra", minimum);
        coupon.put("condicao", condition);
        return coupon;
    }
}
