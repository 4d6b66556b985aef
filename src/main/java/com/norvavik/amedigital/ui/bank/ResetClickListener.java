package com.norvavik.amedigital.ui.bank;

import android.view.View;

final class ResetClickListener implements View.OnClickListener {
   final BankCashoutFragment fragment;

   @Override
   public final void onClick(View it) {
      // Only the message dialog is dismissed; the amount field is left unchanged.
      this.fragment.getMessageAlert().dismissDialog();
   }

   ResetClickListener(BankCashoutFragment fragment) {
      this.fragment = fragment;
   }
}
