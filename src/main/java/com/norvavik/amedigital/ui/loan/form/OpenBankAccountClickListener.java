/*
 * Dismisses the fragment's message alert, opens BankAccountActivity with no result request or
 * transaction extra, then finishes the host activity, which leaves the loan screen.
 */
package com.norvavik.amedigital.ui.loan.form;

import android.content.Intent;
import android.view.View;

import com.norvavik.amedigital.ui.bank.BankAccountActivity;
import com.norvavik.amedigital.util.IntentLauncher;

final class OpenBankAccountClickListener implements View.OnClickListener {
   final DiscoverLoanLimitFragment fragment;

   @Override
   public final void onClick(View view) {
      this.fragment.getMessageAlert().dismissDialog();
      IntentLauncher.INSTANCE.startActivity(this.fragment.getContext(), new Intent(this.fragment.requireActivity(), BankAccountActivity.class));
      // requireActivity throws IllegalStateException if the fragment has been detached by this
      // point.
      this.fragment.requireActivity().finish();
   }

   OpenBankAccountClickListener(DiscoverLoanLimitFragment fragment) {
      this.fragment = fragment;
   }
}
