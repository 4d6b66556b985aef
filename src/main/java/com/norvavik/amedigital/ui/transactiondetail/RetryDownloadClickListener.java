/*
 * "Tentar novamente" button of showDownloadNetError; retry closes the alert and runs performAction
 * again, which rechecks the PDF link and the storage permission.
 */
package com.norvavik.amedigital.ui.transactiondetail;

import android.view.View;

/**
 * Forwards every click to TransactionDetailActivity.retry; the clicked view itself is ignored.
 */
final class RetryDownloadClickListener implements View.OnClickListener {
    final TransactionDetailActivity activity;

    RetryDownloadClickListener(TransactionDetailActivity transactionDetailActivity) {
        this.activity = transactionDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        TransactionDetailActivity.retry(this.activity);
    }
}
