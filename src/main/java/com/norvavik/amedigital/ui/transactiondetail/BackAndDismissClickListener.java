package com.norvavik.amedigital.ui.transactiondetail;

import android.view.View;

final class BackAndDismissClickListener implements View.OnClickListener {
    final TransactionDetailActivity activity;

    @Override
    public final void onClick(View view) {
        // Goes back first and dismisses the dialog afterwards; BackClickListener runs the same steps in reverse
        // order.
        this.activity.onBackPressed();
        this.activity.getMessageAlert().dismissDialog();
    }

    BackAndDismissClickListener(TransactionDetailActivity transactionDetailActivity) {
        this.activity = transactionDetailActivity;
    }
}
