/*
 * Click handler that passes the click to TransactionDetailActivity.performAction for the activity
 * it was created with.
 */
package com.norvavik.amedigital.ui.transactiondetail;

import android.view.View;

final class TransactionActionClickListener implements View.OnClickListener {
   final TransactionDetailActivity activity;

   TransactionActionClickListener(TransactionDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      TransactionDetailActivity.performAction(this.activity);
   }
}
