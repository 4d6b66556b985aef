package com.norvavik.amedigital.ui.bank;

import android.view.View;
import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;

final class ClearAmountAndResetListener implements View.OnClickListener {
   final BankCashoutFragment fragment;

   @Override
   public final void onClick(View it) {
      ((EditText)this.fragment.requireView().findViewById(ResourceIds.etValue)).setText("0,00");
      // The amount field is set to the comma-decimal zero text before the dialog is dismissed.
      this.fragment.getMessageAlert().dismissDialog();
   }

   ClearAmountAndResetListener(BankCashoutFragment fragment) {
      this.fragment = fragment;
   }
}
