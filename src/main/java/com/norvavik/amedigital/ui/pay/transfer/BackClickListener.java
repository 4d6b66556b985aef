/*
 * Click handler that sends every click to the transfer screen's back handling, so the view it is
 * set on acts like the system back key.
 */
package com.norvavik.amedigital.ui.pay.transfer;

 final class BackClickListener implements android.view.View.OnClickListener {
    final com.norvavik.amedigital.ui.pay.transfer.TransferActivity activity;

     BackClickListener(com.norvavik.amedigital.ui.pay.transfer.TransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View it) {
        this.activity.onBackPressed();
    }
}
