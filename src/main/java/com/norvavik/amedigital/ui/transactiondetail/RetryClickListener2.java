package com.norvavik.amedigital.ui.transactiondetail;

import android.view.View;

final class RetryClickListener2 implements View.OnClickListener {
    final TransactionDetailActivity activity;

    @Override
    public final void onClick(View view) {
        // Retry only re-renders through the presenter; the clicked view is not used.
        this.activity.getPresenter().render();
    }

    RetryClickListener2(TransactionDetailActivity transactionDetailActivity) {
        this.activity = transactionDetailActivity;
    }
}
