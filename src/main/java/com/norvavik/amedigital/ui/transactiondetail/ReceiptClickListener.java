/*
 * Opens the payment receipt for this transaction, passing its id under KEY_TRANSACTION_ID.
 */
package com.norvavik.amedigital.ui.transactiondetail;

import android.content.Intent;
import android.view.View;

import com.norvavik.amedigital.ui.paymentreceipt.PaymentReceiptActivity;

final class ReceiptClickListener implements View.OnClickListener {
    final TransactionDetailActivity activity;

    ReceiptClickListener(TransactionDetailActivity transactionDetailActivity) {
        this.activity = transactionDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, PaymentReceiptActivity.class);
        intent.putExtra("KEY_TRANSACTION_ID", TransactionDetailActivity.getTransactionId(this.activity));
        // Started for result with request code 1000, so the receipt's result comes back to the
        // detail activity under that code.
        this.activity.startActivityForResult(intent, 1000);
    }
}
