/*
 * Opens BankAccountActivity for a result when clicked, passing the LOAN transaction type under the
 * "KEY_EXTRA_TRANSACTION" extra; the fragment receives the outcome under its bank-account request
 * code.
 */
package com.norvavik.amedigital.ui.loan.form;

import android.content.Intent;
import android.view.View;

import com.norvavik.amedigital.ui.bank.BankAccountActivity;
import com.norvavik.amedigital.ui.bank.RegisterBankFormFragment;

final class AddBankAccountClickListener implements View.OnClickListener {
   final DiscoverLoanLimitFragment fragment;

   @Override
   public final void onClick(View view) {
      Intent intent = new Intent(this.fragment.getActivity(), BankAccountActivity.class);
      // An enum is Serializable, so this selects the Serializable overload of putExtra.
      intent.putExtra("KEY_EXTRA_TRANSACTION", RegisterBankFormFragment.TransactionType.LOAN);
      DiscoverLoanLimitFragment loanFragment = this.fragment;
      loanFragment.startActivityForResult(intent, loanFragment.getBankAccountRequestCode());
   }

   AddBankAccountClickListener(DiscoverLoanLimitFragment fragment) {
      this.fragment = fragment;
   }
}
