/*
 * Click handler that passes the click to TransactionDetailActivity.shareTransaction for the
 * activity it was created with.
 */
package com.norvavik.amedigital.ui.transactiondetail;

import android.view.View;

final class ShareClickListener implements View.OnClickListener {
   final TransactionDetailActivity activity;

   ShareClickListener(TransactionDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      TransactionDetailActivity.shareTransaction(this.activity);
   }
}
