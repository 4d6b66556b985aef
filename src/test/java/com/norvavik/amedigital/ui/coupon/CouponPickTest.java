package com.norvavik.amedigital.ui.coupon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.Coupon;
import com.norvavik.amedigital.model.CouponPurchase;
import com.norvavik.amedigital.model.CouponPurchaseRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.Store;

/** Job 21: paying an order, the user picks one of the coupons that the order's value takes. */
@RunWith(RobolectricTestRunner.class)
public class CouponPickTest {

    @Test
    public void theCouponPickedGoesBackToThePayment() throws Exception {
        Store store = AppStarter.backend().store;
        Store.User user = store.registerUser("67536672101", "tati@main.example", "Tati", "11977070009", "senha123");
        AppStarter.loggedIn(store, user);
        store.wallets.of(user.id).coupons.add(coupon(11, "Cupom Dez", 1_000));
        store.wallets.of(user.id).coupons.add(coupon(12, "Cupom Grande", 50_000));

        // The payment screen opens the list with the order's value (R$ 40,00).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponListActivity.class)
                .putExtra("KEY_EXTRA_COUPON_SUBTITLE", "Escolha um cupom")
                .putExtra("KEY_EXTRA_COUPON_IS_SELECTABLE", true)
                .putExtra("KEY_EXTRA_COUPON_PURCHASE", new CouponPurchaseRequest(new CouponPurchase("pedido-1", 4_000L)));
        Activity list = Robolectric.buildActivity(CouponListActivity.class, intent).setup().get();
        View select = null;
        long deadline = System.currentTimeMillis() + 5_000;
        while (select == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            AppStarter.settle();
            select = list.findViewById(ResourceIds.couponListItemSelectBtn);
        }
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) list.findViewById(ResourceIds.couponListRv)).getAdapter().getItemCount());
        select.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        Coupon picked = shadowOf(list).getResultIntent().getParcelableExtra("KEY_EXTRA_COUPON");
        assertEquals("Cupom Dez", picked.getName());
    }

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
