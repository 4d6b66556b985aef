/*
 * Click handler whose tap calls TransferActivity.onSelectCreditCardTransfer on the held activity,
 * which starts the credit card transfer instead of the cashback one.
 */
package com.norvavik.amedigital.ui.pay.transfer;

 final class ContinueTransferClickListener implements android.view.View.OnClickListener {
     ContinueTransferClickListener(com.norvavik.amedigital.ui.pay.transfer.TransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View it) {
        TransferActivity.onSelectCreditCardTransfer(this.activity);
    }

    final com.norvavik.amedigital.ui.pay.transfer.TransferActivity activity;
}
