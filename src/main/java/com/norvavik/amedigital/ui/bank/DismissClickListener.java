package com.norvavik.amedigital.ui.bank;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
   final BankCashoutFragment fragment;

   @Override
   public final void onClick(View it) {
      // Only the session view model is reset; the amount field is left unchanged.
      this.fragment.getSessionBaseViewModel2().reset();
   }

   DismissClickListener(BankCashoutFragment fragment) {
      this.fragment = fragment;
   }
}
