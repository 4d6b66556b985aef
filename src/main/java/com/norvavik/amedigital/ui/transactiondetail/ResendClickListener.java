package com.norvavik.amedigital.ui.transactiondetail;

import android.view.View;

final class ResendClickListener implements View.OnClickListener {
   final TransactionDetailActivity activity;

   ResendClickListener(TransactionDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // Dismisses the message dialog, as the Reload, Retry, Confirm and Dismiss
      // listeners do.
      this.activity.getMessageAlert().dismissDialog();
   }
}
