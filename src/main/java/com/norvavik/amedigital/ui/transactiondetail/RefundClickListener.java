/*
 * Click handler that passes the click to TransactionDetailActivity.refundTransaction for the
 * activity it was created with.
 */
package com.norvavik.amedigital.ui.transactiondetail;

import android.view.View;

final class RefundClickListener implements View.OnClickListener {
   final TransactionDetailActivity activity;

   RefundClickListener(TransactionDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      TransactionDetailActivity.refundTransaction(this.activity);
   }
}
