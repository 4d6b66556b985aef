/*
 * On click, asks the view model to load the statement detail for the activity's selected id, or
 * shows the missing-id error when no id is selected.
 */
package com.norvavik.amedigital.ui.transactiondetail;

import android.view.View;

final class SendClickListener implements View.OnClickListener {
    final TransactionDetailActivity activity;

    @Override
    public final void onClick(View view) {
        // A null id never reaches loadStatementDetail.
        if (TransactionDetailActivity.getSelectedId(this.activity) == null) {
            TransactionDetailActivity.showMissingIdError(this.activity);
        } else {
            TransactionDetailViewModel viewModel = TransactionDetailActivity.getViewModel(this.activity);
            String selectedId = TransactionDetailActivity.getSelectedId(this.activity);
            viewModel.loadStatementDetail(selectedId);
        }
    }

    SendClickListener(TransactionDetailActivity transactionDetailActivity) {
        this.activity = transactionDetailActivity;
    }
}
