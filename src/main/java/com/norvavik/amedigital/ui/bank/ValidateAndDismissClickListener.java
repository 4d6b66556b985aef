/*
 * Click handler for the bank registration form's message alert. It holds only the owning fragment
 * and calls back into that fragment's validation and alert helper on every click.
 */
package com.norvavik.amedigital.ui.bank;

import android.view.View;

/**
 * Runs validation first, then dismisses the message alert whatever the validation outcome.
 */
final class ValidateAndDismissClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View it) {
      this.owner.validateForm();
      this.owner.getMessageAlert().dismissDialog();
   }

   ValidateAndDismissClickListener(RegisterBankFormFragment owner) {
      this.owner = owner;
   }

   final RegisterBankFormFragment owner;
}
