package com.norvavik.amedigital.ui.bank;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
   final BankCashoutFragment fragment;

   @Override
   public final void onClick(View it) {
      // Only the session view model is reset; the amount field is left unchanged.
      this.fragment.getSessionBaseViewModel2().reset();
   }

   CancelClickListener(BankCashoutFragment fragment) {
      this.fragment = fragment;
   }
}
