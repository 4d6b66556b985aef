package com.norvavik.amedigital.ui.transactiondetail;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final TransactionDetailActivity activity;

    @Override
    public final void onClick(View view) {
        // Dismisses the dialog before leaving; BackAndDismissClickListener does the same two steps in the
        // opposite order.
        this.activity.getMessageAlert().dismissDialog();
        this.activity.onBackPressed();
    }

    BackClickListener(TransactionDetailActivity transactionDetailActivity) {
        this.activity = transactionDetailActivity;
    }
}
