package com.norvavik.amedigital.ui.transactiondetail;

import android.view.View;

final class ResendClickListener implements View.OnClickListener {
   final TransactionDetailActivity activity;

   ResendClickListener(TransactionDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // Renders the showLogoutErrorDialog result, as the Reload, Retry, Confirm and Dismiss
      // listeners do.
      this.activity.showLogoutErrorDialog().render();
   }
}
