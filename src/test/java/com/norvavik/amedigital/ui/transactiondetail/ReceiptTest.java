/*
 * Exercises three actions of one credited entry's detail. Tapping the id copies it to the
 * clipboard. The generate button starts PaymentReceiptActivity for a result, and the share button
 * starts SharedScreenActivity with the entry as a Transaction parcel. Robolectric only records
 * started activities, so the receipt screen is built by hand from the captured intent.
 */
package com.norvavik.amedigital.ui.transactiondetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.norvavik.amedigital.AppStarter;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.ui.paymentreceipt.PaymentReceiptActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import backend.Store;

/** From the detail the user copies the entry's code, opens its receipt and shares it. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptTest {

    @Test
    public void theCodeIsCopiedTheReceiptOpensAndTheEntryIsShared() throws Exception {
        Store store = AppStarter.backend().store;
        Store.User user = store.registerUser("44092376324", "ines@main.example", "Ines", "11977070008", "senha123");
        AppStarter.loggedIn(store, user);
        // store.credit returns the new statement entry; its id is what the clipboard and the
        // shared Transaction must both carry.
        Map<String, Object> entry = store.credit(user.id, "Recarga", 7_250);
        String id = (String) entry.get("id");
        TransactionDetailActivity detail = TransactionDetailTest.open(entry);

        detail.findViewById(ResourceIds.tvIdDescription).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(id, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        detail.findViewById(ResourceIds.btGenerate).performClick();
        // The recorded intent is popped from the shadow; nothing runs until it is passed to
        // buildActivity below.
        Intent asked = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(PaymentReceiptActivity.class.getName(), asked.getComponent().getClassName());
        Activity receipt = Robolectric.buildActivity(PaymentReceiptActivity.class, asked).setup().get();
        // The receipt loads asynchronously. The loop polls up to five seconds, sleeping 20 ms and
        // settling the looper each round, and stops once the value is no longer empty.
        long deadline = System.currentTimeMillis() + 5_000;
        while (TransactionDetailTest.text(receipt, com.norvavik.amedigital.R.id.tvReceiptValue).isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            AppStarter.settle();
        }
        // The 7_250 cents credited above show as "72,50" once text() strips the currency sign and
        // spaces.
        assertEquals("72,50", TransactionDetailTest.text(receipt, com.norvavik.amedigital.R.id.tvReceiptValue));

        detail.findViewById(ResourceIds.btShareTransaction).performClick();
        // The share intent may be recorded on the application or on the activity, depending on
        // which context starts it, so both are checked in that order.
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (share == null) {
            share = shadowOf(detail).getNextStartedActivity();
        }
        assertEquals(SharedScreenActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(id, ((Transaction) share.getParcelableExtra("SHARED_TRANSACTION")).getId());
    }
}
