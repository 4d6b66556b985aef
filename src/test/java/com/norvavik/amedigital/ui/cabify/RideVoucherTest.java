package com.norvavik.amedigital.ui.cabify;

import static com.norvavik.amedigital.ServiceTestSupport.available;
import static com.norvavik.amedigital.ServiceTestSupport.call;
import static com.norvavik.amedigital.ServiceTestSupport.loggedInUser;
import static com.norvavik.amedigital.AppStarter.settle;
import static com.norvavik.amedigital.ServiceTestSupport.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.cabify.instructions.CabifyInstructionsActivity;
import com.norvavik.amedigital.ui.cabify.payvoucher.PayCabifyVoucherActivity;
import com.norvavik.amedigital.ui.cabify.terms.CabifyTermsActivity;
import com.norvavik.amedigital.ui.newcreditcard.NewCreditCardActivity;
import com.norvavik.amedigital.ui.transactiondetail.TransactionDetailActivity;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import backend.Store;

/** The ride vouchers on sale, one bought from the balance and one with a saved card, each opening its detail; terms and instructions; a card registered from the pay screen. */
@RunWith(RobolectricTestRunner.class)
public class RideVoucherTest {

    @Test
    public void aVoucherIsChosenFromTheListReadAndBought() throws Exception {
        Store.User user = loggedInUser("31000000303", "corrida@example.com", "11931000003", 3000);

        CabifyActivity screen = Robolectric.buildActivity(CabifyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CabifyActivity.class)).setup().get();
        settleUntil(() -> ((RecyclerView) screen.findViewById(ResourceIds.rvCabifyVouchers)).getChildCount() > 0, 3000);
        RecyclerView vouchers = screen.findViewById(ResourceIds.rvCabifyVouchers);
        assertEquals(2, vouchers.getChildCount());
        vouchers.getChildAt(0).performClick(); // R$ 20,00
        Intent buy = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(PayCabifyVoucherActivity.class.getName(), buy.getComponent().getClassName());

        PayCabifyVoucherActivity pay = Robolectric.buildActivity(PayCabifyVoucherActivity.class, buy).setup().get();
        settle(600);
        pay.findViewById(ResourceIds.tvCabifyTerms).performClick();
        assertTrue(page(CabifyTermsActivity.class, shadowOf(pay).getNextStartedActivity(), ResourceIds.wvCabifyTerms).contains("20 reais"));
        pay.findViewById(ResourceIds.tvCabifyInstructions).performClick();
        assertTrue(page(CabifyInstructionsActivity.class, shadowOf(pay).getNextStartedActivity(), ResourceIds.wvCabifyInstructions).contains("código"));

        pay.findViewById(ResourceIds.btPay).performClick();
        settleUntil(() -> pay.isFinishing(), 10_000);
        assertEquals(1000, available(user));
        assertDetailOfPurchase(user, pay);

        // A card saved in the vault shows on the pay screen and pays the next voucher.
        call(user.id, "POST", "api/vault/user/card/token",
                "{\"pan\":\"4111111111111111\",\"holder\":\"Corrida Lima\",\"expDate\":\"12/30\",\"brand\":\"VISA\"}");
        PayCabifyVoucherActivity byCard = Robolectric.buildActivity(PayCabifyVoucherActivity.class, buy).setup().get();
        ViewGroup cards = byCard.findViewById(ResourceIds.vpCards);
        // The cards and the balance (which hides the loading) are in.
        settleUntil(() -> cards.getChildCount() > 0 && !byCard.findViewById(ResourceIds.containerLoading).isShown(), 10_000);
        byCard.findViewById(ResourceIds.containerCreditCardTransfer).performClick();
        ((EditText) cards.findViewById(ResourceIds.etCVV)).setText("123");
        byCard.findViewById(ResourceIds.btPay).performClick();
        settleUntil(() -> byCard.isFinishing(), 10_000);
        assertDetailOfPurchase(user, byCard);
    }

    @Test
    public void aCardRegisteredFromThePayScreenShowsThereOnReturn() throws Exception {
        Store.User user = loggedInUser("31000000990", "corrida-cartao@example.com", "11931000099", 3000);
        call(user.id, "POST", "api/customer/user/address", "{\"zipCode\":\"01310-100\",\"address\":\"Avenida Paulista\",\"number\":\"1000\","
                + "\"district\":\"Bela Vista\",\"city\":\"São Paulo\",\"state\":\"SP\",\"type\":\"BILLING\"}");
        CabifyActivity list = Robolectric.buildActivity(CabifyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CabifyActivity.class)).setup().get();
        settleUntil(() -> ((RecyclerView) list.findViewById(ResourceIds.rvCabifyVouchers)).getChildCount() > 0, 3000);
        ((RecyclerView) list.findViewById(ResourceIds.rvCabifyVouchers)).getChildAt(0).performClick();
        PayCabifyVoucherActivity pay = Robolectric.buildActivity(PayCabifyVoucherActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        TextView noCard = pay.findViewById(ResourceIds.tvNoCreditCard);
        settleUntil(() -> noCard.getText().toString().equals("Você não possui cartão de crédito cadastrado"), 10_000);

        // With no card the screen offers to register one; the wallet, which has the billing address, goes on to the card reader and answers OK.
        pay.findViewById(ResourceIds.btNewCard).performClick();
        ShadowActivity.IntentForResult register = shadowOf(pay).getNextStartedActivityForResult();
        NewCreditCardActivity wallet = Robolectric.buildActivity(NewCreditCardActivity.class, register.intent).setup().get();
        settleUntil(wallet::isFinishing, 10_000);
        assertTrue(wallet.isFinishing());
        // The card form saves the card; back on the pay screen, the card shows.
        call(user.id, "POST", "api/vault/user/card/token",
                "{\"pan\":\"4111111111111111\",\"holder\":\"Corrida Lima\",\"expDate\":\"12/30\",\"brand\":\"VISA\"}");
        shadowOf(pay).receiveResult(register.intent, shadowOf(wallet).getResultCode(), shadowOf(wallet).getResultIntent());
        ViewGroup cards = pay.findViewById(ResourceIds.vpCards);
        settleUntil(() -> cards.getChildCount() > 0, 10_000);
        assertTrue(cards.isShown());
    }

    /** The screen closed on the purchase and opened its transaction detail. */
    private static void assertDetailOfPurchase(Store.User user, Activity pay) throws Exception {
        assertTrue(pay.isFinishing());
        Intent detail = shadowOf(pay).getNextStartedActivity();
        assertEquals(TransactionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(AppStarter.backend().store.wallets.of(user.id).statement.get(0).get("id"), detail.getStringExtra("KEY_TRANSACTION_ID"));
    }

    /** What the screen the intent opens shows in its web view once loaded. */
    private static String page(Class<? extends Activity> type, Intent intent, int webView) throws InterruptedException {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(type, intent).setup().get();
        WebView view = page.findViewById(webView);
        settleUntil(() -> shadowOf(view).getLastLoadData() != null, 3000);
        // The page goes in base64, so that the web view reads it as it is.
        assertEquals("base64", shadowOf(view).getLastLoadData().encoding);
        return new String(Base64.decode(shadowOf(view).getLastLoadData().data, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
