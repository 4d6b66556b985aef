package com.norvavik.amedigital.ui.transactiondetail;

import android.view.View;

/**
 * Same behaviour as BackPressClickListener: closing is treated as a Back press.
 */
final class CloseClickListener implements View.OnClickListener {
    final TransactionDetailActivity activity;

    CloseClickListener(TransactionDetailActivity transactionDetailActivity) {
        this.activity = transactionDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
