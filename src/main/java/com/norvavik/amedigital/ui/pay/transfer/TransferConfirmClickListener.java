/*
 * Click handler that runs the activity's own-account selection step and then fills in the balance,
 * but only when the entered value is within the balance.
 */
package com.norvavik.amedigital.ui.pay.transfer;

import android.view.View;

final class TransferConfirmClickListener implements View.OnClickListener {

    final TransferActivity activity;

    @Override
    public final void onClick(View view) {
        TransferActivity.onSelectMyAccountTransfer(this.activity);
        if (TransferActivity.onIsValueWithinBalance(this.activity)) {
            TransferActivity.onFillBalance(this.activity);
        }
    }

    TransferConfirmClickListener(TransferActivity activity) {
        this.activity = activity;
    }
}
