/*
 * Click handler that passes the click to TransactionDetailActivity.cancelTransaction for the
 * activity it was created with.
 */
package com.norvavik.amedigital.ui.transactiondetail;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
   final TransactionDetailActivity activity;

   CancelClickListener(TransactionDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      TransactionDetailActivity.cancelTransaction(this.activity);
   }
}
