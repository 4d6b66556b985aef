package com.norvavik.amedigital.ui.transactiondetail;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
   final TransactionDetailActivity activity;

   DismissClickListener(TransactionDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // Renders the dialog returned by showLogoutErrorDialog each time the view is clicked.
      this.activity.showLogoutErrorDialog().render();
   }
}
