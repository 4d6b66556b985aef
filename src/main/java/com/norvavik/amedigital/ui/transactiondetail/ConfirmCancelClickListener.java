/*
 * Confirm button of the dialog that cancelTransaction opens: cancel then closes the dialog and
 * sends the cancel request that matches the entry's sub-type.
 */
package com.norvavik.amedigital.ui.transactiondetail;

import android.view.View;

/**
 * Forwards every click to TransactionDetailActivity.cancel; the clicked view itself is ignored.
 */
final class ConfirmCancelClickListener implements View.OnClickListener {
    final TransactionDetailActivity activity;

    ConfirmCancelClickListener(TransactionDetailActivity transactionDetailActivity) {
        this.activity = transactionDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        TransactionDetailActivity.cancel(this.activity);
    }
}
