package com.norvavik.amedigital.ui.transactiondetail;

import android.view.View;

final class DismissClickListener2 implements View.OnClickListener {
    final TransactionDetailActivity activity;

    @Override
    public final void onClick(View view) {
        // Dismissing only re-renders through the presenter; the clicked view is unused.
        this.activity.getPresenter().render();
    }

    DismissClickListener2(TransactionDetailActivity transactionDetailActivity) {
        this.activity = transactionDetailActivity;
    }
}
