/*
 * Click handler for TransactionDetailActivity whose only action is to close the message alert the
 * activity holds; no reload is started here.
 */
package com.norvavik.amedigital.ui.transactiondetail;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
   final TransactionDetailActivity activity;

   ReloadClickListener(TransactionDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // Dismisses the message dialog on every click.
      this.activity.getMessageAlert().dismissDialog();
   }
}
