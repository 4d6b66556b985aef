package com.norvavik.amedigital.ui.transactiondetail;

import android.view.View;

/**
 * Behaves exactly like the system Back key, including any onBackPressed override.
 */
final class BackClickListener2 implements View.OnClickListener {
    final TransactionDetailActivity activity;

    BackClickListener2(TransactionDetailActivity transactionDetailActivity) {
        this.activity = transactionDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
