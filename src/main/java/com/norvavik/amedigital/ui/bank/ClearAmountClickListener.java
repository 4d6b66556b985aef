package com.norvavik.amedigital.ui.bank;

import android.view.View;
import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;

final class ClearAmountClickListener implements View.OnClickListener {
   final BankCashoutFragment fragment;

   @Override
   public final void onClick(View it) {
      ((EditText)this.fragment.requireView().findViewById(ResourceIds.etValue)).setText("0,00");
      // The field is set to the comma-decimal zero text before the dialog is dismissed, unlike the plain
      // reset listeners.
      this.fragment.getMessageAlert().dismissDialog();
   }

   ClearAmountClickListener(BankCashoutFragment fragment) {
      this.fragment = fragment;
   }
}
