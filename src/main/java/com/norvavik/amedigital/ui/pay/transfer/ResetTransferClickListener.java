/*
 * Click handler that starts a new balance load through the activity's view model, which first sets
 * the balance state to loading, and then dismisses the alert.
 */
package com.norvavik.amedigital.ui.pay.transfer;

import android.view.View;

final class ResetTransferClickListener implements View.OnClickListener {

    final TransferActivity activity;

    @Override
    public final void onClick(View view) {
        TransferActivity.onGetViewModel(this.activity).loadBalances();
        this.activity.getMessageAlert().dismissDialog();
    }

    ResetTransferClickListener(TransferActivity activity) {
        this.activity = activity;
    }
}
