/*
 * Click handler that forwards the tap to the activity's static copy helper, along with the
 * activity captured at construction.
 */
package com.norvavik.amedigital.ui.transactiondetail;

import android.view.View;

final class CopyClickListener implements View.OnClickListener {
    final TransactionDetailActivity activity;

    CopyClickListener(TransactionDetailActivity transactionDetailActivity) {
        this.activity = transactionDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        TransactionDetailActivity.copy(this.activity);
    }
}
