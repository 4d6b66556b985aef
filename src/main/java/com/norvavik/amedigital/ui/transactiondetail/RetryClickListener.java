/*
 * Click handler for TransactionDetailActivity whose only action is to close the activity's message
 * alert; it does not repeat any request.
 */
package com.norvavik.amedigital.ui.transactiondetail;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
   final TransactionDetailActivity activity;

   RetryClickListener(TransactionDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // Same action as ReloadClickListener: dismisses the message dialog.
      this.activity.getMessageAlert().dismissDialog();
   }
}
