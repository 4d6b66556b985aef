/*
 * Checks that TransactionDetailRouter writes a detail type into an Intent that typeOf reads back,
 * through both of its entry styles. It also checks how typeOf classifies an Intent that carries
 * only a transaction id.
 */
package com.norvavik.amedigital.util;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.norvavik.amedigital.model.enums.TransactionDetailEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransactionDetailRouterTest {

    @Test
    public void finishedPaymentOpensTheReceiptForm() {
        Intent intent = new Intent();
        // This path goes through instance with forType and applyTo. The next test goes through
        // INSTANCE with of and attachTo, and both must read back the same type.
        TransactionDetailRouter.instance.forType(TransactionDetailEnum.PAYMENT_OPERATION).applyTo(intent);
        assertEquals(TransactionDetailEnum.PAYMENT_OPERATION, TransactionDetailRouter.typeOf(intent));
    }

    @Test
    public void transferAndStatementEntryOpenTheirOwnForms() {
        Intent transfer = new Intent();
        TransactionDetailRouter.INSTANCE.of(TransactionDetailEnum.TRANSFER_OPERATION).attachTo(transfer);
        assertEquals(TransactionDetailEnum.TRANSFER_OPERATION, TransactionDetailRouter.typeOf(transfer));
        // A statement entry starts the detail with only the transaction id
        assertEquals(TransactionDetailEnum.DETAIL, TransactionDetailRouter.typeOf(new Intent().putExtra("KEY_TRANSACTION_ID", "t1")));
    }
}
