/*
 * Each click forwards to BankCashInFragment.Companion.onConfirmClick, which receives the fragment
 * held by this listener.
 */
package com.norvavik.amedigital.ui.bank;

import android.view.View;

final class BankValueClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View it) {
      BankCashInFragment.Companion.onConfirmClick(this.valueFragment);
   }

   BankValueClickListener(BankCashInFragment valueFragment) {
      this.valueFragment = valueFragment;
   }

   final BankCashInFragment valueFragment;
}
