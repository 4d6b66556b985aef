package com.norvavik.amedigital.ui.bank;

import android.view.View;

/**
 * Runs validation first, then dismisses the message alert whatever the validation outcome.
 */
final class ConfirmClickListener2 implements View.OnClickListener {
   @Override
   public final void onClick(View it) {
      this.owner.validateForm();
      this.owner.getMessageAlert().dismissDialog();
   }

   ConfirmClickListener2(RegisterBankFormFragment owner) {
      this.owner = owner;
   }

   final RegisterBankFormFragment owner;
}
