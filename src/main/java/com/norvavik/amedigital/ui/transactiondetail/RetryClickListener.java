package com.norvavik.amedigital.ui.transactiondetail;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
   final TransactionDetailActivity activity;

   RetryClickListener(TransactionDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // Same action as ReloadClickListener: renders the dialog returned by showLogoutErrorDialog.
      this.activity.showLogoutErrorDialog().render();
   }
}
