/*
 * OK button of the alert showDownloadError opens when the slip cannot be fetched; a click closes
 * the alert and starts no new download.
 */
package com.norvavik.amedigital.ui.transactiondetail;

import android.view.View;

final class DownloadErrorClickListener implements View.OnClickListener {
    final TransactionDetailActivity activity;

    @Override
    public final void onClick(View view) {
        // Retry only dismisses the message dialog; the clicked view is not used.
        this.activity.getMessageAlert().dismissDialog();
    }

    DownloadErrorClickListener(TransactionDetailActivity transactionDetailActivity) {
        this.activity = transactionDetailActivity;
    }
}
