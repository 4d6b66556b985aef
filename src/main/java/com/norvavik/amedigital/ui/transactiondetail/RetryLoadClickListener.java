/*
 * Click handler that passes the click to TransactionDetailActivity.retryLoad for the activity it
 * was created with.
 */
package com.norvavik.amedigital.ui.transactiondetail;

import android.view.View;

final class RetryLoadClickListener implements View.OnClickListener {
   final TransactionDetailActivity activity;

   RetryLoadClickListener(TransactionDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      TransactionDetailActivity.retryLoad(this.activity);
   }
}
