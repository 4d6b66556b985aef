/*
 * Click handler that forwards the tap to the activity's static help helper, along with the
 * activity captured at construction.
 */
package com.norvavik.amedigital.ui.transactiondetail;

import android.view.View;

final class HelpClickListener implements View.OnClickListener {
    final TransactionDetailActivity activity;

    HelpClickListener(TransactionDetailActivity transactionDetailActivity) {
        this.activity = transactionDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        TransactionDetailActivity.help(this.activity);
    }
}
