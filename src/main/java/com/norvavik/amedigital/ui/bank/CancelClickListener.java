package com.norvavik.amedigital.ui.bank;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
   final BankCashoutFragment fragment;

   @Override
   public final void onClick(View it) {
      // Only the message dialog is dismissed; the amount field is left unchanged.
      this.fragment.getMessageAlert().dismissDialog();
   }

   CancelClickListener(BankCashoutFragment fragment) {
      this.fragment = fragment;
   }
}
