package com.norvavik.amedigital.ui.loan.form;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.bank.BankAccount;
import com.norvavik.amedigital.ui.utils.Resource;

/**
 * Passes bank account results to the fragment. Null resources, null statuses and other statuses
 * are ignored.
 */
final class BankAccountObserver<T> implements Observer<Resource<BankAccount>> {
   final LoanFragment fragment;

   @Override
   public final void onChanged(Resource<BankAccount> resource) {
      if (resource != null) {
         Resource.Status status = resource.getStatus();
         if (status != null) {
            switch (status) {
               case SUCCESS:
                  // The data may be null, for example when the callback succeeded without an
                  // account.
                  LoanFragment.selectBankAccount(this.fragment, resource.getData());
                  break;
               case ERROR:
                  LoanFragment.showErrorMessage(this.fragment, resource.getMessage());
                  break;
               default:
                  break;
            }
         }
      }

   }

   BankAccountObserver(LoanFragment fragment) {
      this.fragment = fragment;
   }
}
