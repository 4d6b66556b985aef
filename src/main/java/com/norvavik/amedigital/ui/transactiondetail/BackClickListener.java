package com.norvavik.amedigital.ui.transactiondetail;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final TransactionDetailActivity activity;

    @Override
    public final void onClick(View view) {
        // Renders before leaving; BackAndDismissClickListener does the same two steps in the
        // opposite order.
        this.activity.getPresenter().render();
        this.activity.onBackPressed();
    }

    BackClickListener(TransactionDetailActivity transactionDetailActivity) {
        this.activity = transactionDetailActivity;
    }
}
