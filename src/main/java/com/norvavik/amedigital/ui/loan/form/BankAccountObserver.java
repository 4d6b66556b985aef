/*
 * Renders bank-account Resources in the fragment: a success passes the account, which may be null,
 * to setBankAccount, an error shows the message, and loading or other statuses are ignored.
 */
package com.norvavik.amedigital.ui.loan.form;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.model.bank.BankAccount;
import com.norvavik.amedigital.ui.utils.Resource;

final class BankAccountObserver<T> implements Observer<Resource<BankAccount>> {
   final DiscoverLoanLimitFragment fragment;

   @Override
   public final void onChanged(Resource<BankAccount> resource) {
      // Null resources or statuses are dropped silently.
      if (resource != null) {
         Resource.Status status = resource.getStatus();
         if (status != null) {
            switch (status) {
               case SUCCESS:
                  this.fragment.setBankAccount(resource.getData());
                  break;
               case ERROR:
                  this.fragment.showErrorMessage(resource.getMessage());
                  break;
               default:
                  break;
            }
         }
      }

   }

   BankAccountObserver(DiscoverLoanLimitFragment fragment) {
      this.fragment = fragment;
   }
}
