/*
 * Listener set on the detail screen's ivBack image in onCreate, holding the
 * TransactionDetailActivity it was built for.
 */
package com.norvavik.amedigital.ui.transactiondetail;

import android.view.View;

/**
 * Behaves exactly like the system Back key, including any onBackPressed override.
 */
final class BackPressClickListener implements View.OnClickListener {
    final TransactionDetailActivity activity;

    BackPressClickListener(TransactionDetailActivity transactionDetailActivity) {
        this.activity = transactionDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        // The view argument is never read, so any view may share this listener.
        this.activity.onBackPressed();
    }
}
