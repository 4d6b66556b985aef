/*
 * OK button of the success alerts after a refund or a cancellation; reload closes the alert and
 * runs the same load onCreate starts.
 */
package com.norvavik.amedigital.ui.transactiondetail;

import android.view.View;

/**
 * Forwards every click to TransactionDetailActivity.reload; the clicked view itself is ignored.
 */
final class ReloadTransactionClickListener implements View.OnClickListener {
    final TransactionDetailActivity activity;

    ReloadTransactionClickListener(TransactionDetailActivity transactionDetailActivity) {
        this.activity = transactionDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        TransactionDetailActivity.reload(this.activity);
    }
}
