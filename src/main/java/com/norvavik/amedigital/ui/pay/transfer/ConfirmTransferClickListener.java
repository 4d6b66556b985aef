/*
 * Click handler whose tap calls TransferActivity.onSelectCashbackTransfer on the held activity,
 * the same step a tap on the cashback row triggers.
 */
package com.norvavik.amedigital.ui.pay.transfer;

 final class ConfirmTransferClickListener implements android.view.View.OnClickListener {
     ConfirmTransferClickListener(com.norvavik.amedigital.ui.pay.transfer.TransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View it) {
        TransferActivity.onSelectCashbackTransfer(this.activity);
    }

    final com.norvavik.amedigital.ui.pay.transfer.TransferActivity activity;
}
