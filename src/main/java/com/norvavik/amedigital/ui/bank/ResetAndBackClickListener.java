/*
 * Dismisses the message dialog and then navigates back through the host activity. If the fragment
 * has no activity, only the dismiss happens.
 */
package com.norvavik.amedigital.ui.bank;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

final class ResetAndBackClickListener implements View.OnClickListener {
   final BankCashoutFragment fragment;

   @Override
   public final void onClick(View it) {
      this.fragment.getMessageAlert().dismissDialog();
      FragmentActivity activity = this.fragment.getActivity();
      if (activity != null) {
         activity.onBackPressed();
      }

   }

   ResetAndBackClickListener(BankCashoutFragment fragment) {
      this.fragment = fragment;
   }
}
