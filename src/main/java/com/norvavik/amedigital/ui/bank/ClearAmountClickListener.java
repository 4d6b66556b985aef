package com.norvavik.amedigital.ui.bank;

import android.view.View;
import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;

final class ClearAmountClickListener implements View.OnClickListener {
   final BankCashoutFragment fragment;

   @Override
   public final void onClick(View it) {
      ((EditText)this.fragment.findViewCached(ResourceIds.etValue)).setText("0,00");
      // The field is set to the comma-decimal zero text before the session reset, unlike the plain
      // reset listeners.
      this.fragment.getSessionBaseViewModel2().reset();
   }

   ClearAmountClickListener(BankCashoutFragment fragment) {
      this.fragment = fragment;
   }
}
