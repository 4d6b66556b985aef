/*
 * Each click opens PaymentReceiptActivity for the fragment's transaction and waits for a result.
 * The request code 1000 matches the check in BankCashInCheckoutFragment.onActivityResult, which
 * goes home and finishes on RESULT_OK.
 */
package com.norvavik.amedigital.ui.bank;

import android.content.Intent;
import android.view.View;

import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.ui.paymentreceipt.PaymentReceiptActivity;

final class PaymentReceiptClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View it) {
        Intent intent = new Intent(this.fragment.getActivity(), PaymentReceiptActivity.class);
        Transaction transaction = this.fragment.getTransaction();
        // When the fragment has no transaction, a null id is stored under KEY_TRANSACTION_ID.
        intent.putExtra("KEY_TRANSACTION_ID", transaction != null ? transaction.getId() : null);
        this.fragment.startActivityForResult(intent, 1000);
    }

    PaymentReceiptClickListener(BankCashInCheckoutFragment fragment) {
        this.fragment = fragment;
    }

    final BankCashInCheckoutFragment fragment;
}
