/*
 * Only dismisses the fragment's injected message alert when clicked; the loan screen stays open.
 */
package com.norvavik.amedigital.ui.loan.form;

import android.view.View;

final class PrimaryActionClickListener implements View.OnClickListener {
   final DiscoverLoanLimitFragment fragment;

   @Override
   public final void onClick(View view) {
      this.fragment.getMessageAlert().dismissDialog();
   }

   PrimaryActionClickListener(DiscoverLoanLimitFragment fragment) {
      this.fragment = fragment;
   }
}
