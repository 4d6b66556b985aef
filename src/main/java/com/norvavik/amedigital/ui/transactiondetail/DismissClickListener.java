package com.norvavik.amedigital.ui.transactiondetail;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
   final TransactionDetailActivity activity;

   DismissClickListener(TransactionDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // Dismisses the message dialog each time the view is clicked.
      this.activity.getMessageAlert().dismissDialog();
   }
}
