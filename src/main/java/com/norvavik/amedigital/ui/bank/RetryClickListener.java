/*
 * On click, only dismisses the registration form fragment's message dialog; no request is
 * repeated.
 */
package com.norvavik.amedigital.ui.bank;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
   final RegisterBankFormFragment fragment;

   @Override
   public final void onClick(View view) {
      this.fragment.getMessageAlert().dismissDialog();
   }

   RetryClickListener(RegisterBankFormFragment fragment) {
      this.fragment = fragment;
   }
}
