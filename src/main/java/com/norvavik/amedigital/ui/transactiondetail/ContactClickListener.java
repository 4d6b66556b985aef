/*
 * Click handler that passes the tap to the activity's static contact helper, along with the
 * activity it was built with.
 */
package com.norvavik.amedigital.ui.transactiondetail;

import android.view.View;

final class ContactClickListener implements View.OnClickListener {
    final TransactionDetailActivity activity;

    ContactClickListener(TransactionDetailActivity transactionDetailActivity) {
        this.activity = transactionDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        TransactionDetailActivity.contact(this.activity);
    }
}
