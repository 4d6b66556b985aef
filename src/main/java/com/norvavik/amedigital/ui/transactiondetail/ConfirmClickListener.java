/*
 * Click handler for TransactionDetailActivity whose only action is to close the activity's message
 * alert; it starts no request and changes no LiveData.
 */
package com.norvavik.amedigital.ui.transactiondetail;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
   final TransactionDetailActivity activity;

   ConfirmClickListener(TransactionDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // Like ResendClickListener, dismisses the message dialog.
      this.activity.getMessageAlert().dismissDialog();
   }
}
