/*
 * On each emitted transaction, stores it in the payment activity, recomputes the amount, updates
 * the payment conditions and then starts loading credit cards.
 */
package com.norvavik.amedigital.ui.pay;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.Attributes;
import com.norvavik.amedigital.model.Transaction;

final class TransactionObserver implements Observer<Transaction> {
    final PayActivity activity;

    @Override
    public final void onChanged(Transaction transaction) {
        this.activity.setTransaction(transaction);
        PayActivity.access$updateTransactionAmount(this.activity, this.activity.getTransaction(), false, 2, null);
        PayActivity payActivity = this.activity;
        Transaction it = this.activity.getTransaction();
        Attributes attributes;
        // A null transaction or null attributes pass null as the payment conditions.
        PayActivity.updatePaymentConditions(payActivity, (it == null || (attributes = it.getAttributes()) == null) ? null : attributes.getPaymentConditions());
        // Runs on every emission, so each new transaction triggers a fresh card load.
        PayActivity.getViewModel(this.activity).loadCreditCards();
    }

   TransactionObserver(PayActivity $receiver) {
        this.activity = $receiver;
    }
}
