/*
 * Click handler set on the cashback row while the feature is enabled; a tap starts the cashback
 * transfer by calling TransferActivity.onSelectCashbackTransfer with the owner's activity.
 */
package com.norvavik.amedigital.ui.pay.transfer;

 final class CashbackRowClickListener implements android.view.View.OnClickListener {
     CashbackRowClickListener(com.norvavik.amedigital.ui.pay.transfer.CashbackView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(android.view.View it) {
        TransferActivity.onSelectCashbackTransfer(this.owner.activity);
    }

    final com.norvavik.amedigital.ui.pay.transfer.CashbackView owner;
}
