/*
 * Listener for TransactionDetailActivity.share, which copies the slip's bar code line when the
 * entry has one and then always opens the receipt sharing screen.
 */
package com.norvavik.amedigital.ui.transactiondetail;

import android.view.View;

/**
 * Forwards every click to TransactionDetailActivity.share; the clicked view itself is ignored.
 */
final class CopyAndShareClickListener implements View.OnClickListener {
    final TransactionDetailActivity activity;

    CopyAndShareClickListener(TransactionDetailActivity transactionDetailActivity) {
        this.activity = transactionDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        TransactionDetailActivity.share(this.activity);
    }
}
